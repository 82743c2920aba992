package com.taptap.sdk.components.androidx.webview.jsbridge.data.request

import kotlinx.serialization.Serializable

/**
 * One base64 chunk of an image; a request without [totalChunks] carries the whole image.
 */
@Serializable
data class SaveImageRequest(
    val imageId: String,
    val totalChunks: Int = 0,
    val mimeType: String = "image/png",
    val saveAlbum: Boolean = false,
    val base64Data: String
)
