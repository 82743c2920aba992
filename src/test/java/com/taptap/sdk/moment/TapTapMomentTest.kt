/*
 * Drives the community page opened by goTapCommunity and records every TapTapMoment callback as a
 * "code msg" string in a synchronized list. Each test signs in first. The page's WebView is the
 * first child of moment_container in the top activity, and page actions go through its TapSDKApi
 * JavaScript interface. Closing the page asks for confirmation, and Confirm returns to the game
 * activity.
 */
package com.taptap.sdk.moment

import android.view.ViewGroup
import android.webkit.WebView
import com.cocos.game.AppActivity
import com.taptap.sdk.components.androidx.webview.jsbridge.delegate.JavascriptInterfaceDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class TapTapMomentTest {
    private val d = AppDriver()
    private val codes = Collections.synchronizedList(mutableListOf<String>())
    private val callback = object : TapTapMoment.TapTapMomentCallback {
        override fun onCallback(code: Int, msg: String?) {
            codes += "$code $msg"
        }
    }

    @After
    fun stop() = d.stop()

    private fun webView() = d.top.requireViewById<ViewGroup>(R.id.moment_container).getChildAt(0) as WebView

    private fun signIn() {
        d.launch()
        d.run("startSdk")
        d.run("loginTapSdk")
        d.waitIdle()
    }

    @Test
    fun goTapCommunityShowsRegionPageAndReportsAppearLifecycleAndClose() {
        TapTapMoment.setCallback(callback)
        signIn()
        // Signing in reports 40000 with an empty message.
        assertEquals(listOf("40000 "), codes)
        TapTapMoment.setCallback(callback) // sign-in set the game's own
        codes.clear()
        d.run("goTapCommunity")
        assertEquals("https://main.example?client_id=YOUR_TAPTAP_CLIENT_ID", shadowOf(webView()).lastLoadedUrl)
        // Opening loads the region's main host with the client id as a query and reports 500, then
        // 30000, then 600.
        assertEquals(listOf("500 ", "30000 ", "600 "), codes)
        codes.clear()
        d.run("@click close")
        d.run("@click Confirm")
        // Confirming the close reports 50100, then 500 and 600 again around the disappear code
        // 30100.
        assertEquals(listOf("50100 ", "500 ", "30100 ", "600 "), codes)
        assertTrue(d.top is AppActivity)
    }

    @Test
    fun pageActionsCloseAnswersAndOutsideLinksAreHandled() {
        signIn()
        TapTapMoment.setCallback(callback)
        d.run("goTapCommunity")
        val api = shadowOf(webView()).getJavascriptInterface("TapSDKApi") as JavascriptInterfaceDelegate
        codes.clear()
        // Each page action gives one code: publish success, fail and cancel give 10000, 10100 and
        // 10200, while loginSuccess passes its token and sceneEvent its event as the message.
        listOf("publishSuccess" to "{}", "publishFail" to "{}", "publishCancel" to "{}",
            "loginSuccess" to """{"token":"tk"}""", "sceneEvent" to """{"event":"ev"}""").forEach { (name, data) ->
            api.notice("""{"handlerName":"$name","data":$data}""")
        }
        val links = shadowOf(webView()).webViewClient
        // Links on the page's own host load in place, while links to other hosts are intercepted
        // and answered with the leaving-site alert.
        assertFalse(links.shouldOverrideUrlLoading(webView(), "https://main.example/post/1"))
        assertTrue(links.shouldOverrideUrlLoading(webView(), "https://other.example/x"))
        d.run("@wait")
        assertTrue(d.find("Leaving for another site").isNotEmpty())
        d.run("@click Cancel")
        d.run("@click close")
        d.run("@click Cancel")
        d.run("@click close")
        d.run("@click Confirm")
        // Only the first seven codes are compared: five for the page actions and two from the
        // close attempts.
        assertEquals(listOf("10000 ", "10100 ", "10200 ", "60000 tk", "70000 ev", "50000 ", "50100 "), codes.take(7))
        assertTrue(d.top is AppActivity)
    }
}
