/*
 * Handles the page's open-profile bridge call. It decodes the request data into
 * UserProfileDialogArguments, opens that player's profile over the activity through
 * TapTapLeaderboard and answers success.
 */
package com.taptap.sdk.leaderboard.androidx.webview

import android.app.Activity
import android.content.Context
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard
import com.taptap.sdk.leaderboard.data.model.UserProfileDialogArguments
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * The page's open-profile action: data `{"openId":..,"unionId":..}` names the player whose
 * profile opens.
 */
internal class UserProfileHandler(
    override val action: String,
    private val activity: Activity,
) : JSHandler {
    /**
     * The activity itself, not its application context, so the profile is shown over it.
     */
    override val context: Context
        get() = activity

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        // A body missing openId or unionId makes decoding throw here; nothing in this method
        // catches it, so no response is built.
        val arguments = Json.decodeFromString<UserProfileDialogArguments>(request.data)
        TapTapLeaderboard.showTapUserProfile(activity, arguments)
        return JS2NativeResponse(true)
    }
}
