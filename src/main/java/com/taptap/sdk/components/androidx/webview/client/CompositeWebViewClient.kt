package com.taptap.sdk.components.androidx.webview.client

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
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

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return clients.fold(false) { overridden, client -> client.shouldOverrideUrlLoading(view, request) || overridden }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return clients.fold(false) { overridden, client -> client.shouldOverrideUrlLoading(view, url) || overridden }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        clients.forEach { it.onPageStarted(view, url, favicon) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        clients.forEach { it.onPageFinished(view, url) }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        clients.forEach { it.onReceivedError(view, request, error) }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        clients.forEach { it.onReceivedHttpError(view, request, errorResponse) }
    }
}
