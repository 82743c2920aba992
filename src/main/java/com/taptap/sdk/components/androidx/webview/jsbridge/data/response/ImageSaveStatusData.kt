package com.taptap.sdk.components.androidx.webview.jsbridge.data.response

import kotlinx.serialization.Serializable

/**
 * Sent to the page with the notifyImageSaveStatusChanged event.
 */
@Serializable
data class ImageSaveStatusData(
    val imageId: String,
    val saved: Boolean,
    val savedToAlbum: Boolean
)
