package com.taptap.sdk.components.androidx.webview.client

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Passes each callback to every added client, in the order added. A URL load is overridden when
 * any client asks for it; every client still hears it.
 */
class CompositeWebViewClient : WebViewClient() {
    private val clients = mutableListOf<WebViewClient>()

    fun add(client: WebViewClient) {
        clients.add(client)
    }

    // The request form of shouldOverrideUrlLoading comes here through WebViewClient's own.
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return clients.fold(false) { overridden, client -> client.shouldOverrideUrlLoading(view, url) || overridden }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        clients.forEach { it.onPageFinished(view, url) }
    }
}
