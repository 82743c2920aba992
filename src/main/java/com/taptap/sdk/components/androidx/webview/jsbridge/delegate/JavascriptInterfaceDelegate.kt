/*
 * Exposes one JavaScript-callable entry point that decodes a JSON message from the page and wraps
 * it with this WebView as a native request. It runs that request through the shared bridge
 * manager, blocking the calling thread until it finishes, and returns the result's data string.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.delegate

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.taptap.sdk.components.androidx.webview.jsbridge.DefaultJSBridgeManager
import com.taptap.sdk.components.androidx.webview.jsbridge.DefaultWebViewContext
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.RawJSResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class JavascriptInterfaceDelegate(private val webView: WebView) {
    private val jsBridgeManager: DefaultJSBridgeManager = DefaultJSBridgeManager.getInstance()

    @JavascriptInterface
    fun notice(params: String?): String? {
        return try {
            // A null params and a failed JSON decode both end up in the catch below.
            val rawJSResponse = params?.let { Json.decodeFromString<RawJSResponse>(it) }
                ?: throw IllegalStateException("parse raw js response failed, params: $params")
            // A missing data payload is forwarded as an empty JSON object, "{}".
            val request = JS2NativeRequest(
                DefaultWebViewContext(webView),
                rawJSResponse.handlerName,
                rawJSResponse.data?.toString() ?: "{}"
            )
            // JS bridge calls arrive on a background thread and expect a synchronous result
            runBlocking(Dispatchers.IO) {
                jsBridgeManager.execute(request)
            }.data
        } catch (throwable: Throwable) {
            // Every failure, including one thrown by the manager, reaches JavaScript as null
            // rather than as an exception.
            null
        }
    }
}
