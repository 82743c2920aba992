package com.taptap.sdk.leaderboard.androidx.webview

import com.taptap.sdk.components.androidx.webview.inteceptor.Interceptor

/**
 * Lets the web view load http(s) pages itself (answers false); any other URL goes on down the
 * chain.
 */
internal class WebPageInterceptor : Interceptor<String, Boolean> {
    override fun intercept(chain: Interceptor.Chain<String, Boolean>): Boolean {
        val url = chain.request ?: return true
        return if (url.startsWith("http://") || url.startsWith("https://")) {
            false
        } else {
            chain.process(url)
        }
    }
}

/**
 * Last in the chain: a URL no interceptor let through is not opened (answers true).
 */
internal class BlockedUrlInterceptor : Interceptor<String, Boolean> {
    override fun intercept(chain: Interceptor.Chain<String, Boolean>): Boolean = true
}
