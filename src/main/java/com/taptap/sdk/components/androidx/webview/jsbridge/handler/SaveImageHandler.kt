/*
 * Receives an image from a web page as base64 pieces, joins them per image id, and once the piece
 * set reports complete, decodes it into a private app directory, optionally copies it into the
 * public Pictures album, and reports the result back to the page through JavaScript. handle
 * decodes each request and passes it to processImageChunk, which keeps partial state in
 * imageChunks until the image is finished. On Android Q and later the album copy goes through
 * MediaStore without a permission check. Below Q it needs WRITE_EXTERNAL_STORAGE, which is
 * requested through a launcher built by createPermissionLauncher and handed over with
 * setPermissionLauncher; the user's answer arrives through permissionResult.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.taptap.sdk.components.androidx.webview.jsbridge.JSContext
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.ImageChunk
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.SaveImageRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.ImageSaveStatusData
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SaveImageHandler(
    override val action: String,
    override val context: Context,
) : JSHandler {

    companion object {
        private const val TAG = "SaveImageHandler"
    }

    /**
     * Partial images keyed by imageId; an entry is removed only once its image reports complete,
     * so an id whose remaining pieces never arrive stays here.
     */
    private val imageChunks = mutableMapOf<String, ImageChunk>()
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Replaced before each permission request and completed by the launcher callback, which reads
     * this property when the answer comes back.
     */
    private var permissionResult = CompletableDeferred<Boolean>()

    /**
     * The canonical-path check rejects names that resolve outside web_images, e.g. an imageId of
     * "../x" ends outside the directory and throws IOException.
     */
    private fun createImageFile(context: Context, name: String, extension: String): java.io.File {
        val dir = context.getDir("web_images", Context.MODE_PRIVATE)
        if (!dir.exists()) dir.mkdirs()
        val file = java.io.File(dir, "$name.$extension")
        // The trailing separator stops a sibling such as "web_images2" from passing the prefix
        // test.
        val basePath = dir.canonicalPath + java.io.File.separator
        if (!file.canonicalPath.startsWith(basePath)) {
            throw IOException("Invalid image file name: $name")
        }
        return file
    }

    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun mediaScan(path: String) {
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(java.io.File(path))
        scanIntent.data = contentUri
        context.sendBroadcast(scanIntent)
    }

    /**
     * Backslashes are doubled before single quotes are escaped so the JSON fits inside a
     * single-quoted JS literal; in the reverse order the backslash added for a quote would be
     * doubled too. For example, it's becomes it\'s.
     */
    private suspend fun notifyImageSaveResult(context: JSContext, data: ImageSaveStatusData) {
        withContext(Dispatchers.Main) {
            val jsCode =
                String.format(
                    "javascript:webviewEmit('notifyImageSaveStatusChanged','%s');",
                    Json.encodeToString(data).replace("\\", "\\\\").replace("'", "\\'")
                )
            context.evaluateJavascript(jsCode)
            Log.i(TAG, "通知保存结果: ${Json.encodeToString(data)}")
        }
    }

    /**
     * Runs on the IO dispatcher; the result notification switches to Main itself.
     */
    private suspend fun processImageChunk(context: JSContext, request: SaveImageRequest) =
        withContext(Dispatchers.IO) {
            val imageId = request.imageId
            val chunk =
                imageChunks
                    .getOrPut(imageId) {
                        // totalChunks, mimeType and saveAlbum come from the first piece seen for
                        // an id; later pieces only add their base64Data.
                        ImageChunk(
                            totalChunks = request.totalChunks,
                            mimeType = request.mimeType,
                            saveAlbum = request.saveAlbum
                        )
                    }
                    .reduce { copy(receivedChunks = receivedChunks + request.base64Data) }
            // copy builds a new instance, so the map entry must be replaced to keep the appended
            // piece.
            imageChunks[imageId] = chunk

            if (chunk.isComplete()) {
                // Errors from createImageFile happen outside saveImage's try and land here, and
                // still produce a failure notice.
                try {
                    val saveResult = saveImage(chunk, imageId)
                    notifyImageSaveResult(context, saveResult)
                } catch (e: Exception) {
                    Log.e(TAG, "图片处理失败: $imageId", e)
                    notifyImageSaveResult(
                        context,
                        ImageSaveStatusData(imageId, false, false)
                    )
                }
                // Removed after success or failure, so the same id can be sent again from scratch.
                imageChunks.remove(imageId)
            }
        }

    /**
     * Returns false at once when no launcher was set, which makes the album step report false.
     */
    private suspend fun requestStoragePermission(): Boolean {
        val launcher =
            permissionLauncher
                ?: run {
                    Log.e(TAG, "权限启动器未设置，无法请求权限")
                    return false
                }

        permissionResult = CompletableDeferred()

        // The launcher is started on the main thread, and the call suspends until the callback
        // completes the fresh deferred.
        return withContext(Dispatchers.Main) {
            Log.d(TAG, "请求存储权限")
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionResult.await()
        }
    }

    /**
     * The file name is always imageId plus ".jpg"; mimeType is not consulted here.
     */
    private suspend fun saveImage(chunk: ImageChunk, imageId: String): ImageSaveStatusData {
        val imageFile = createImageFile(context, imageId, "jpg")
        return try {
            chunk.decodeToFile(imageFile)
            Log.d(TAG, "本地保存成功: ${imageFile.absolutePath}")

            val savedToAlbum =
                if (chunk.saveAlbum) {
                    saveToAlbumWithPermission(imageFile)
                } else {
                    false
                }

            // The second flag is the local save, the third the album copy, so a stored file with a
            // failed album copy gives true, false.
            ImageSaveStatusData(imageId, true, savedToAlbum)
        } catch (e: Exception) {
            Log.e(TAG, "图片保存失败: $imageId", e)
            ImageSaveStatusData(imageId, false, false)
        }
    }

    @Throws(IOException::class)
    private fun saveToAlbum(file: java.io.File) {
        // Q and later use scoped MediaStore inserts; older versions write into the public Pictures
        // directory directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            saveToAlbumAndroidQAbove(file)
        } else {
            saveToAlbumLegacy(file)
        }
    }

    @Throws(IOException::class)
    private fun saveToAlbumAndroidQAbove(file: java.io.File) {
        // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are written and it
        // is reset to 0 below.
        val values = android.content.ContentValues().apply {
            put(
                android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                "TapSDK_${System.currentTimeMillis()}.jpg"
            )
            put(
                android.provider.MediaStore.Images.Media.MIME_TYPE,
                "image/jpeg"
            )
            put(android.provider.MediaStore.Images.Media.IS_PENDING, 1)
            put(
                android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                android.os.Environment.DIRECTORY_PICTURES + "/TapSDK"
            )
        }

        val contentResolver = context.contentResolver
        val uri =
            contentResolver.insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: throw RuntimeException("无法创建 MediaStore 条目")

        // On any failure the half-written MediaStore row is deleted before the exception is passed
        // on.
        try {
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                java.io.FileInputStream(file).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            } ?: throw RuntimeException("无法打开输出流")

            values.clear()
            values.put(android.provider.MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(uri, values, null, null)
            Log.d(TAG, "Android Q+ 保存成功: $uri")
        } catch (e: Exception) {
            contentResolver.delete(uri, null, null)
            throw e
        }
    }

    @Throws(IOException::class)
    private fun saveToAlbumLegacy(file: java.io.File) {
        val picturesDir =
            java.io.File(
                android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_PICTURES
                ),
                "TapSDK"
            )

        if (!picturesDir.exists()) {
            picturesDir.mkdirs()
        }

        // Named by current milliseconds, so saving the same image twice makes two album files;
        // overwrite only matters on a name clash.
        val destinationFile = java.io.File(picturesDir, "TapSDK_${System.currentTimeMillis()}.jpg")

        file.copyTo(destinationFile, overwrite = true)
        // The scan broadcast lets gallery apps index the new file on these older versions.
        mediaScan(destinationFile.absolutePath)

        Log.d(TAG, "Legacy 保存成功: ${destinationFile.absolutePath}")
    }

    private suspend fun saveToAlbumWithPermission(file: java.io.File): Boolean {
        return try {
            // Checks run in order: Q and later need no permission, then an existing grant, then a
            // runtime request. Any exception from the copy turns into false while the local file
            // is kept.
            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q -> {
                    saveToAlbum(file)
                    Log.d(TAG, "相册保存成功")
                    true
                }

                hasStoragePermission() -> {
                    saveToAlbum(file)
                    Log.d(TAG, "相册保存成功")
                    true
                }

                requestStoragePermission() -> {
                    saveToAlbum(file)
                    Log.d(TAG, "权限获取后，相册保存成功")
                    true
                }

                else -> {
                    Log.w(TAG, "存储权限被拒绝，无法保存到相册")
                    false
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "相册保存失败", e)
            false
        }
    }

    /**
     * Must be called before a pre-Q album save, otherwise the permission request cannot be made.
     */
    fun setPermissionLauncher(launcher: ActivityResultLauncher<String>) {
        this.permissionLauncher = launcher
    }

    /**
     * 创建并注册权限请求启动器
     */
    fun createPermissionLauncher(activity: FragmentActivity): ActivityResultLauncher<String> {
        // androidx requires registerForActivityResult before the activity reaches STARTED, so this
        // has to be called early in its setup.
        return activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            permissionResult.complete(isGranted)
        }
    }

    /**
     * The response only confirms the piece was handled; the save outcome reaches the page
     * separately via notifyImageSaveStatusChanged. A request that fails JSON decoding throws out
     * of this method.
     */
    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        val data = Json.decodeFromString<SaveImageRequest>(request.data)
        val context = request.jsContext
        processImageChunk(context, data)
        return JS2NativeResponse(true)
    }
}
