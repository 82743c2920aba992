/*
 * Builds WebViews with TapSDKWebViewFactory and checks three paths. First, URL loading is decided
 * by an interceptor chain, while added clients also receive page events. Second, the TapSDKApi
 * bridge routes a JSON notice to the handler named by handlerName. Third, SaveImageHandler writes
 * base64 data to a private folder, optionally copies it to the media store, and reports the result
 * through webviewEmit.
 */
package com.taptap.sdk.components.androidx

import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.MediaStore.Images.Media
import android.util.Base64
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taptap.sdk.components.androidx.webview.TapSDKWebViewFactory
import com.taptap.sdk.components.androidx.webview.inteceptor.Interceptor
import com.taptap.sdk.components.androidx.webview.inteceptor.RealChain
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import com.taptap.sdk.components.androidx.webview.jsbridge.delegate.JavascriptInterfaceDelegate
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.SaveImageHandler
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.concurrent.thread
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewKitTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Answers when answer returns non-null; otherwise passes the request on down the chain.
     */
    private fun step(answer: (String) -> Boolean?) = object : Interceptor<String, Boolean> {
        override fun intercept(chain: Interceptor.Chain<String, Boolean>) = answer(chain.request!!) ?: chain.process(chain.request!!)
    }

    private fun request(u: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(u)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * The factory registers the bridge under the name TapSDKApi; the shadow hands back the object
     * a page would call.
     */
    private fun api(web: WebView) = shadowOf(web).getJavascriptInterface("TapSDKApi") as JavascriptInterfaceDelegate

    /** The page calls the bridge on its own thread; the main looper runs meanwhile. */
    private fun notice(web: WebView, json: String): String? {
        var answer: String? = null
        // While notice runs on its own thread, this thread keeps running the main looper. Work the
        // call posts to the main thread then runs while it is pending. The final idle flushes
        // whatever it posted last.
        val t = thread { answer = api(web).notice(json) }
        while (t.isAlive) { shadowOf(getMainLooper()).idle(); Thread.sleep(5) }
        shadowOf(getMainLooper()).idle()
        return answer
    }

    @Test
    fun builtWebViewLetsTheChainDecideUrlsAndFansPageEventsOut() {
        val heard = mutableListOf<String>()
        // The first step claims tapsdk: URLs with true. Any other URL falls through to the second
        // step, which answers false.
        val chain = RealChain(listOf(step { if (it.startsWith("tapsdk:")) true else null }, step { false }))
        val web = TapSDKWebViewFactory.create(app).applyTapSDKBasicSettings()
            .withDefaultWebViewClient(chain) { heard += "finished" }
            .withDefaultWebChromeClient()
            .addWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) { heard += "client $url" }
            })
            .addChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String?) { heard += "title $title" }
            }).build()
        val client = shadowOf(web).webViewClient
        // shouldOverrideUrlLoading returns the chain's answer: true stops the tapsdk URL from
        // loading, false lets the https one load.
        assertEquals(listOf(true, false), listOf("tapsdk://login", "https://a.b/").map { client.shouldOverrideUrlLoading(web, request(it)) })
        // Makes the shadow fire the page-load callbacks on the next loadUrl.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        web.loadUrl("https://a.b/p")
        shadowOf(getMainLooper()).idle()
        // The title event carries the URL. The default client's finished callback runs before the
        // added client's.
        assertEquals(listOf("title https://a.b/p", "finished", "client https://a.b/p"), heard)
        assertEquals(true, web.settings.javaScriptEnabled)
    }

    @Test
    fun noticeReachesTheHandlerOfItsActionElseNull() {
        val page = api(TapSDKWebViewFactory.create(app).registerJSBridgeHandler(object : JSHandler {
            override val action = "echo"
            override val context = app
            override suspend fun handle(request: JS2NativeRequest) = JS2NativeResponse(true, "${request.action}:${request.data}")
        }).build())
        // The handler receives data as JSON text. A notice without data arrives as {}.
        assertEquals("echo:{\"n\":1}", page.notice("""{"handlerName":"echo","data":{"n":1}}"""))
        assertEquals("echo:{}", page.notice("""{"handlerName":"echo"}"""))
        // An unknown handlerName and unparseable JSON both give null rather than throwing.
        assertNull(page.notice("""{"handlerName":"nope","data":{}}"""))
        assertNull(page.notice("{handlerName"))
    }

    @Test
    fun saveImageWritesPrivatelyCopiesToAlbumAndTellsThePage() {
        val web = TapSDKWebViewFactory.create(app).registerJSBridgeHandler(SaveImageHandler("saveImage", app)).build()
        fun save(id: String, b64: String, more: String = "") =
            notice(web, """{"handlerName":"saveImage","data":{"imageId":"$id","base64Data":"$b64"$more}}""")
        fun told() = shadowOf(web).lastEvaluatedJavascript
        fun status(id: String, saved: Boolean, album: Boolean = false) =
            "javascript:webviewEmit('notifyImageSaveStatusChanged','{\"imageId\":\"$id\",\"saved\":$saved,\"savedToAlbum\":$album}');"
        fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
        val dir = app.getDir("web_images", 0)

        // With totalChunks 2, the first chunk is only held, and the page is told nothing yet.
        save("a", b64("head-"), ""","totalChunks":2""")
        assertNull(told())
        save("a", b64("tail"))
        // Chunks are joined in arrival order into the imageId .jpg file inside the web_images
        // folder, and success is reported.
        assertEquals("head-tail", File(dir, "a.jpg").readText())
        assertEquals(status("a", true), told())

        val album = ByteArrayOutputStream()
        val resolver = shadowOf(app.contentResolver)
        // Registers a stream for media row 1, which the first insert is expected to get, so the
        // album copy can be read back.
        resolver.registerOutputStream(Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "1"), album)
        save("b", b64("whole"), ""","saveAlbum":true""")
        assertEquals(listOf("whole", "whole"), listOf(File(dir, "b.jpg").readText(), album.toString()))
        assertEquals("Pictures/TapSDK", resolver.insertStatements.last().contentValues.getAsString(Media.RELATIVE_PATH))
        assertEquals(status("b", true, true), told())

        // An imageId that would climb out of the folder is reported as not saved, and nothing is
        // written beside the folder.
        save("../x", b64("out"))
        assertEquals(status("../x", false), told())
        assertFalse(File(dir.parentFile, "x.jpg").exists())
        // Data that is not valid base64 is reported as not saved.
        save("c", "=bad")
        assertEquals(status("c", false), told())
    }
}
