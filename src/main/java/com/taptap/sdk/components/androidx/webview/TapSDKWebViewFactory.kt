/*
 * Builds Android WebViews through a chained builder and tears them down through a cleaner. create
 * wraps a new WebView, and each builder method changes that one view (or process-wide objects such
 * as CookieManager) and returns the builder. build then hands back the view. Clients added later
 * go into the composite clients installed at construction rather than replacing them on the view.
 * Cleaner.destroy runs cleanup, detaches the view from its parent, then destroys it.
 */
package com.taptap.sdk.components.androidx.webview

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taptap.sdk.components.androidx.webview.client.CompositeChromeClient
import com.taptap.sdk.components.androidx.webview.client.CompositeWebViewClient
import com.taptap.sdk.components.androidx.webview.inteceptor.Interceptor
import com.taptap.sdk.components.androidx.webview.jsbridge.DefaultJSBridgeManager
import com.taptap.sdk.components.androidx.webview.jsbridge.JSBManager
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.delegate.JavascriptInterfaceDelegate
import com.taptap.sdk.kit.internal.utils.PlatformXUA

object TapSDKWebViewFactory {

    fun create(context: Context) = WebViewBuilder(WebView(context))

    class WebViewBuilder(private val webView: WebView) {
        private val compositeWebViewClient = CompositeWebViewClient()
        private val compositeChromeClient = CompositeChromeClient()
        // Handlers are registered on whatever DefaultJSBridgeManager.getInstance() returns, not on
        // state held by this builder.
        private val jsbManager: JSBManager = DefaultJSBridgeManager.getInstance()

        // Runs at construction, so the composite clients and the "TapSDKApi" JavaScript object are
        // already attached before any add call. Later calls only change the composites.
        init {
            webView.webViewClient = compositeWebViewClient
            webView.webChromeClient = compositeChromeClient
            webView.addJavascriptInterface(
                JavascriptInterfaceDelegate(webView),
                "TapSDKApi"
            )
        }

        fun addChromeClient(client: WebChromeClient): WebViewBuilder {
            compositeChromeClient.add(client)
            return this
        }

        fun addWebViewClient(client: WebViewClient): WebViewBuilder {
            compositeWebViewClient.add(client)
            return this
        }

        // Blocks file and file-URL access, turns on JavaScript and DOM and database storage, turns
        // off saved passwords and form data, and bypasses the cache. textZoom 100 fixes text at
        // 100 percent whatever the system font scale is.
        fun applyTapSDKBasicSettings(): WebViewBuilder {
            webView.settings.apply {
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                allowFileAccess = false

                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true

                savePassword = false
                saveFormData = false

                cacheMode = WebSettings.LOAD_NO_CACHE


                userAgentString = PlatformXUA.getTrackUA()

                textZoom = 100
            }

            webView.overScrollMode = View.OVER_SCROLL_NEVER
            webView.isVerticalScrollBarEnabled = false

            return this
        }

        fun build(): WebView = webView

        fun registerJSBridgeHandler(handler: JSHandler): WebViewBuilder {
            jsbManager.registerHandler(handler)
            return this
        }

        // Each map entry becomes one "key=value" cookie for url. An empty map still turns on
        // cookie acceptance and flushes. CookieManager is process-wide, so these cookies reach
        // every WebView.
        fun withCookies(url: String, cookies: Map<String, String> = emptyMap()): WebViewBuilder {
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                cookies.forEach { (key, value) ->
                    setCookie(url, "$key=$value")
                }
                flush()
            }
            return this
        }

        fun withCustomization(customizer: (WebView) -> Unit): WebViewBuilder {
            customizer(webView)
            return this
        }

        fun withDefaultWebViewClient(
            chain: Interceptor.Chain<String, Boolean>,
            onPageFinished: (() -> Unit)? = null
        ): WebViewBuilder {
            // Returning true from shouldOverrideUrlLoading stops the WebView from loading the URL
            // itself, so chain.process decides for each navigation.
            val defaultWebviewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    return chain.process(url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    onPageFinished?.invoke()
                }
            }
            return addWebViewClient(defaultWebviewClient)
        }

        fun withDefaultWebChromeClient(): WebViewBuilder {
            val defaultChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    Log.d("TapSDKWebView", "Progress: $newProgress")
                }
            }
            return addChromeClient(defaultChromeClient)
        }

        // This is a static WebView setting, so it applies to every WebView in the process, not
        // just this one.
        fun withWebContentsDebuggingEnabled(enabled: Boolean): WebViewBuilder {
            WebView.setWebContentsDebuggingEnabled(enabled)
            return this
        }
    }

    object Cleaner {
        /**
         * clearCache(true) also deletes disk cache files. Loading about:blank replaces the shown
         * page. removeAllCookies clears the shared cookie store for all WebViews.
         */
        fun cleanup(webView: WebView) {
            webView.stopLoading()
            webView.clearHistory()
            webView.clearCache(true)
            webView.loadUrl("about:blank")
            CookieManager.getInstance().removeAllCookies(null)
        }

        /**
         * destroy comes last because the WebView can't be used after it. The view is removed from
         * its parent first so the hierarchy doesn't keep a destroyed view.
         */
        fun destroy(webView: WebView) {
            cleanup(webView)
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }
}
