/*
 * Checks that, before loginTapSdk, each of the three leaderboard commands reports NOT_LOGIN's
 * client code through the shared onLeaderboardResult callback and through no other RankSdk_Ctr
 * method. The driver is stopped in finally, so a failed assertion still shuts the app down.
 */
package com.taptap.sdk.leaderboard

import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard
import com.taptap.sdk.leaderboard.data.error.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
class LeaderboardNotLoginTest {

    @Test
    fun callsBeforeSignInReachOnlyTheRegisteredCallback() {
        val d = AppDriver()
        try {
            d.launch()
            d.run("startSdk")
            assertNotNull(TapTapLeaderboard.getShareCallback())
            listOf("setRankScore 5 1", "getRankScore 1", "getUserRandkScore 1").forEach(d::run)
            // The test waits once after all three commands, so the filter must find exactly three
            // identical lines.
            d.waitIdle()
            val notLogin = "evalString: window.RankSdk_Ctr.onLeaderboardResult('${ErrorCode.NOT_LOGIN.clientCode}');"
            assertEquals(List(3) { notLogin }, d.lines.filter { "RankSdk_Ctr" in it })
        } finally {
            d.stop()
        }
    }
}
