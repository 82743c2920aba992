package com.taptap.sdk.components.androidx.webview.client

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Passes each callback to every added chrome client, in the order added.
 */
class CompositeChromeClient : WebChromeClient() {
    private val clients = mutableListOf<WebChromeClient>()

    fun add(client: WebChromeClient) {
        clients.add(client)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        clients.forEach { it.onProgressChanged(view, newProgress) }
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        clients.forEach { it.onReceivedTitle(view, title) }
    }
}
