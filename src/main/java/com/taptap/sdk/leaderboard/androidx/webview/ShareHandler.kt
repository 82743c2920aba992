package com.taptap.sdk.leaderboard.androidx.webview

import android.content.Context
import android.content.Intent
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * The page's share action: offers the text of data `{"content":..}` through the system share
 * sheet and tells the game's share callback how it went.
 */
internal class ShareHandler(
    override val action: String,
    override val context: Context,
) : JSHandler {

    @Serializable
    private data class ShareRequest(val content: String)

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val shareCallback = TapTapLeaderboard.getShareCallback()
        return try {
            val content = Json.decodeFromString<ShareRequest>(request.data).content
            val sendIntent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content)
            // context is the application's, so the share sheet needs a task of its own.
            context.startActivity(
                Intent.createChooser(sendIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            shareCallback?.onShareSuccess(content)
            JS2NativeResponse(true)
        } catch (e: Exception) {
            // A request without content, or no app to share with.
            shareCallback?.onShareFailed(e)
            JS2NativeResponse(false, message = e.message)
        }
    }
}
