package com.taptap.sdk.moment

import android.content.Context
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import com.taptap.sdk.moment.legacy.utils.SimpleLocalBroadcastManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Turns a moment page message sent through `TapSDKApi.notice` into the moment broadcast
 * [broadcastAction]. With an [extraKey], that string field of the message's data goes along as
 * the extra of the same name, e.g. `{"handlerName":"loginSuccess","data":{"token":"…"}}`.
 */
internal class MomentJSHandler(
    override val action: String,
    override val context: Context,
    private val broadcastAction: String,
    private val extraKey: String? = null,
) : JSHandler {

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val extras = extraKey?.let { key ->
            mapOf(key to Json.parseToJsonElement(request.data).jsonObject[key]?.jsonPrimitive?.contentOrNull)
        } ?: emptyMap()
        SimpleLocalBroadcastManager.getInstance().sendBroadcast(broadcastAction, extras)
        return JS2NativeResponse(true)
    }
}
