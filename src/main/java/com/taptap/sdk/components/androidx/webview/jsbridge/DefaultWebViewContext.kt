/*
 * Runs JavaScript in a WebView by launching on a main-thread scope, so any thread may call it; the
 * script's result is discarded.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DefaultWebViewContext(private val webView: WebView) : JSContext {

    private val coroutineScope: CoroutineScope = MainScope()
    override fun evaluateJavascript(script: String) {
        coroutineScope.launch {
            webView.evaluateJavascript(script) {}
        }
    }
}
