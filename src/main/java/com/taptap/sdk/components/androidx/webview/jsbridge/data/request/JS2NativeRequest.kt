package com.taptap.sdk.components.androidx.webview.jsbridge.data.request

import com.taptap.sdk.components.androidx.webview.jsbridge.JSContext

/**
 * A page request for [action]; [data] is its JSON payload and [jsContext] answers the page.
 */
data class JS2NativeRequest(
    val jsContext: JSContext,
    val action: String,
    val data: String
)
