/*
 * Holds base64 image pieces as an immutable value that is rebuilt through reduce, tested with
 * isComplete, then decoded into one file.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.data.request

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

data class ImageChunk(
    val totalChunks: Int = 0,
    val receivedChunks: List<String> = emptyList(),
    val mimeType: String = "image/png",
    val saveAlbum: Boolean = false
) {
    fun reduce(reducer: ImageChunk.() -> ImageChunk): ImageChunk {
        return this.copy().let(reducer)
    }

    @Throws(IOException::class)
    fun decodeToFile(outputFile: File) {
        val outputStream = ByteArrayOutputStream()
        // Each chunk is decoded on its own in list order, so each must be complete base64 by
        // itself.
        receivedChunks.forEach { base64 ->
            val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
            outputStream.write(decodedBytes)
        }
        outputFile.writeBytes(outputStream.toByteArray())
    }

    // With no declared total, a single received chunk is the whole image.
    fun isComplete(): Boolean {
        // For example, a total of 3 with 2 received is incomplete; 3 or more is complete.
        return (totalChunks == 0 && receivedChunks.size == 1) ||
                (totalChunks > 0 && receivedChunks.size >= totalChunks)
    }
}
