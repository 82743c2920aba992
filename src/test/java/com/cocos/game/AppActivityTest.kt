/*
 * Drives AppActivity through AppDriver and checks what its static getters and bridge commands
 * produce. Covered are the launch image and its removal, and the channel, network and clock
 * getters. Also covered are the intents started by openURL, openQqQun and review, and that each
 * lifecycle callback reaches the SDKWrapper log in order.
 */
package com.cocos.game

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.taptap.sdk.review.TapTapReview
import com.wzmrdfd.blhy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
class AppActivityTest {
    private val d = AppDriver()

    @After
    fun stop() = d.stop()

    /**
     * Returns every line one command added. Unlike the helper in the other activity tests, it
     * neither waits for idle nor filters.
     */
    private fun answers(call: String) = d.lines.size.let { n -> d.run(call); d.lines.drop(n) }

    @Test
    fun startShowsLaunchImageThenSetLaunchBgVisibleHidesAndRemovesIt() {
        val app = d.launch()
        val content = app.findViewById<ViewGroup>(android.R.id.content)!!
        // The launch image must be the only ImageView directly under the content view. single
        // fails on none or several.
        val bg = (0 until content.childCount).map(content::getChildAt).filterIsInstance<ImageView>().single()
        assertTrue(bg.isShown)
        assertEquals(R.mipmap.a, shadowOf(bg.drawable).createdFromResId)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.requestedOrientation)
        assertTrue("app channel name is official" in d.lines)
        assertEquals("1.0.0", AppActivity.getVersionCode())
        // Hiding takes effect at once. The removal from the view tree only shows after waitIdle
        // runs the queued work.
        AppActivity.setLaunchBgVisible(false)
        assertEquals(View.INVISIBLE, bg.visibility)
        d.waitIdle()
        assertNull(bg.parent)
    }

    @Test
    fun gettersAnswerFromChannelNetworkAndClock() {
        d.launch()
        assertEquals(listOf("1", "official", "0"), listOf(AppActivity.getSdkType(), AppActivity.getChannelName(), AppActivity.getIsGM()))
        d.run("@channel gm")
        assertEquals(listOf("gm", "1"), listOf(AppActivity.getChannelName(), AppActivity.getIsGM()))
        // A network of none is reported as an empty string.
        assertEquals(listOf("wifi", "mobile", ""), listOf("wifi", "mobile", "none").map { d.run("@network $it"); AppActivity.getNetworkStatus() })
        // Exact equality holds because Robolectric's clock does not advance by itself during the
        // test.
        assertEquals(SystemClock.elapsedRealtime().toFloat(), AppActivity.getGameSysTime(), 0f)
    }

    @Test
    fun openUrlQqGroupAndReviewReachTheirTargets() {
        d.launch()
        assertEquals(listOf("startActivity: android.intent.action.VIEW https://example.com/a null"), answers("openURL https://example.com/a"))
        // openURL true opens an https link chosen by the activity, so only the link's shape is
        // checked.
        assertTrue(answers("openURL true").last().matches(Regex("startActivity: android.intent.action.VIEW https://\\S+ null")))
        // Before the package is marked installed, openQqQun reports false and starts nothing.
        assertEquals(listOf("openQqQun: false"), answers("openQqQun true"))
        d.run("@install com.tencent.mobileqq")
        val qq = answers("openQqQun true")
        assertTrue(qq[0] == "openQqQun: true" && qq[1].startsWith("startActivity: null mqqopensdkapi://bizAgent/qm/qr?"))
        d.run("goTapOpenReview")
        assertEquals(1, TapTapReview.requests)
        // checkActivities(true) makes startActivity throw when nothing resolves the intent. The
        // last openURL must therefore add no line.
        shadowOf(d.app).checkActivities(true)
        assertEquals(emptyList<String>(), answers("openURL nothing:handles-this"))
    }

    @Test
    fun lifecycleReachesSdkWrapper() {
        val c = Robolectric.buildActivity(AppActivity::class.java, d.app.packageManager.getLaunchIntentForPackage(d.app.packageName)).setup()
        // Drops the logs from setup so that only the callbacks below are compared.
        ShadowLog.clear()
        val landscape = Configuration(c.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        // Each controller step calls the matching activity callback. The expected SDKWrapper order
        // mirrors these steps exactly.
        c.pause().resume().newIntent(c.intent).configurationChange(landscape)
        c.get().onBackPressed()
        c.pause().stop().destroy()
        assertEquals(listOf("onPause", "onResume", "onNewIntent", "onConfigurationChanged", "onBackPressed", "onPause", "onStop", "onDestroy"),
            ShadowLog.getLogsForTag("SDKWrapper").map { it.msg.substringBefore(' ') })
    }
}
