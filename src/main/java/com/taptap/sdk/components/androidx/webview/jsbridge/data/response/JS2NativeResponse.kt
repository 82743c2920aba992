package com.taptap.sdk.components.androidx.webview.jsbridge.data.response

/**
 * A handler's result; [data] is what the page gets back.
 */
data class JS2NativeResponse(
    val success: Boolean,
    val data: String? = null,
    val message: String? = null
)
