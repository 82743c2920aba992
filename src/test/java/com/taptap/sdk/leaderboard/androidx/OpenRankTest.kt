/*
 * Checks that openAllRank and openStudyRank open the leaderboard page only after sign-in. Before
 * login, the command answers onLeaderboardResult with 500101 and the game activity stays on top.
 * After login, a LeaderboardDelegateActivity loads the server's /leaderboard/page URL with the
 * game's leaderboard id. The collection parameter is public for openAllRank and friends for
 * openStudyRank.
 */
package com.taptap.sdk.leaderboard.androidx

import android.view.ViewGroup
import android.webkit.WebView
import com.cocos.game.AppActivity
import com.taptap.sdk.leaderboard.androidx.delegate.LeaderboardDelegateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** openAllRank / openStudyRank from the game, before and after sign-in. */
@RunWith(RobolectricTestRunner::class)
class OpenRankTest {
    private val d = AppDriver()

    @After
    fun stop() = d.stop()

    /**
     * Returns the last URL loaded by the WebView inside the single webViewContainer view.
     */
    private fun page() = shadowOf((d.find("webViewContainer").single() as ViewGroup).getChildAt(0) as WebView).lastLoadedUrl

    @Test
    fun opensTheBoardPageOfEachCollectionOnlyAfterSignIn() {
        d.launch()
        listOf("startSdk", "@wait", "openAllRank 1", "@wait").forEach(d::run)
        assertTrue(d.lines.contains("evalString: window.RankSdk_Ctr.onLeaderboardResult('500101');"))
        assertTrue(d.top is AppActivity)
        listOf("loginTapSdk", "@wait", "openAllRank 1", "@wait").forEach(d::run)
        assertTrue(d.top is LeaderboardDelegateActivity)
        assertEquals("${d.server.url}/leaderboard/page?leaderboard_id=YOUR_LEADERBOARD_ID&collection=public", page())
        // Going back closes the board page and returns to the game, so openStudyRank starts from
        // the same place.
        d.run("@back")
        assertTrue(d.top is AppActivity)
        listOf("openStudyRank 1", "@wait").forEach(d::run)
        assertTrue(page()!!.endsWith("leaderboard_id=YOUR_LEADERBOARD_ID&collection=friends"))
    }
}
