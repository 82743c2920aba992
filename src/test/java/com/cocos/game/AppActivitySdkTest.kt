/*
 * Checks reward ads against startSdk. On the default channel, playRewardAd answers 1. After
 * switching to the gm channel it answers notAdReady until startSdk has run, and then answers 1.
 * startSdk must also fill the SDK options from the app's configuration.
 */
package com.cocos.game

import com.taptap.sdk.kit.internal.TapTapKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** Its own class: the ads must not be loaded before startSdk. */
@RunWith(RobolectricTestRunner::class)
class AppActivitySdkTest {
    private val d = AppDriver()

    @After
    fun stop() = d.stop()

    @Test
    fun startSdkAndPlayRewardAd() {
        d.launch()
        d.run("playRewardAd")
        d.run("@channel gm")
        d.run("playRewardAd")
        d.run("startSdk")
        d.waitIdle()
        // Besides the client values, startSdk must leave the screen orientation at 0 and logging
        // off.
        assertEquals(listOf("YOUR_TAPTAP_CLIENT_ID", "YOUR_TAPTAP_CLIENT_TOKEN", 0, false),
            TapTapKit.sdkOptions.run { listOf(clientId, clientToken, screenOrientation, enableLog) })
        d.run("playRewardAd")
        d.waitIdle()
        assertEquals(listOf("onRewardCallFunc('1')", "onRewardCallFunc('notAdReady')", "startSdkCallFunc('1')", "onRewardCallFunc('1')"),
            d.lines.filter { it.startsWith("evalString:") }.map { it.removePrefix("evalString: window.sdk_ctr.").removeSuffix(";") })
    }
}
