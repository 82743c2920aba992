/*
 * Opens the profile screen for a given player through TapTapProfile.showProfile, invoked by the
 * driver's @call, and checks what it shows and how it reacts. Before each test, the app starts and
 * two scores for op-bob-0002 are seeded: 500 on the main board and 40 on lb-study-weekly. The
 * signed-in player then submits 1000 on the main board, so op-bob-0002 ranks 2 there and 1 on the
 * study board. The page is a RecyclerView whose ListAdapter items name their layouts, which shows
 * the orientation in use.
 */
package com.taptap.sdk.profile

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taptap.sdk.components.androidx.adapter.core.ListAdapter
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The profile screen's jobs, from the game's start through TapTapProfile.showProfile. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * Assigned in start, so each test gets a fresh driver.
     */
    private lateinit var d: AppDriver

    @Before
    fun start() {
        d = AppDriver()
        d.launch()
        d.server.scores.submit("YOUR_LEADERBOARD_ID", BOB, 500)
        d.server.scores.submit("lb-study-weekly", BOB, 40)
        listOf("startSdk", "@wait", "loginTapSdk", "@wait", "setRankScore 1000 1", "@wait").forEach(d::run)
    }

    @After
    fun stop() = d.stop()

    private fun show(openId: String) {
        // The union id passed is the open id with un- in front.
        d.run("@call com.taptap.sdk.profile.androidx.TapTapProfile.showProfile $openId un-$openId")
        d.waitIdle()
    }

    private fun text(id: String) = (d.find(id).single() as TextView).text.toString()

    private fun layouts() = ((d.find("rcv").single() as RecyclerView).adapter as ListAdapter).dataList.map { it.layoutRes }

    @Test
    fun showsAnotherPlayersProfileWithRankFromSubmittedScoresInTheOrientationsItems() {
        show(BOB)
        // Each of these texts must appear exactly once on the page.
        listOf("Bob", "1h 35m", "3/30", "High Score", "Follow").forEach { assertEquals(it, 1, d.find(it).size) }
        assertEquals("2", text("item_user_profile_leaderboard_rank_value"))
        assertEquals(R.layout.item_user_profile_header_portrait, layouts().first())
        d.run("@back")
        // Setting screenOrientation to 1 in the kit options makes the next opening use the
        // landscape header layout.
        TapTapKit.sdkOptions = TapTapKit.sdkOptions.copy(screenOrientation = 1)
        show(BOB)
        assertEquals(R.layout.item_user_profile_header_landscape, layouts().first())
    }

    @Test
    fun followButtonFollowsThenUnfollowsThroughTheServer() {
        show(BOB)
        // Each click goes through the server, and waiting for idle lets the request finish before
        // the label, which follows the result, is read.
        d.run("@click Follow")
        d.waitIdle()
        assertEquals("Following", text("item_user_profile_follow_btn"))
        d.run("@click Following")
        d.waitIdle()
        assertEquals("Follow", text("item_user_profile_follow_btn"))
    }

    @Test
    fun dropDownPicksAnotherLeaderboardForTheRow() {
        show(BOB)
        // The dropdown icon opens a list of boards. Picking Study Streak renames the row and shows
        // rank 1, from the seeded 40 being the only score on that board.
        d.run("@click ditem_user_profile_leaderboard_dropdown_icon")
        d.waitIdle()
        d.run("@click \"Study Streak\"")
        d.waitIdle()
        assertEquals("Study Streak", text("item_user_profile_leaderboard_rank_name"))
        assertEquals("1", text("item_user_profile_leaderboard_rank_value"))
    }

    @Test
    fun unknownUserOrATapOutsideTheCardClosesThePageButOneNearItsBottomEdgeBelowABarDoesNot() {
        // An open id the server does not know leaves no profile activity on top.
        show("op-nobody")
        assertFalse(d.top is UserProfileActivity)
        show(BOB)
        val page = d.top
        // A top padding of 60 shifts the card down. A touch 10 pixels above the card's bottom edge
        // must still count as inside it, whereas a touch at (1, 1) outside the card finishes the
        // page.
        page.window.decorView.setPadding(0, 60, 0, 0)
        d.waitIdle()
        val card = d.find("profile_fragment_container").single()
        val at = IntArray(2).also(card::getLocationOnScreen)
        val now = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10f, at[1] + card.height - 10f, 0))
        assertFalse(page.isFinishing)
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(page.isFinishing)
    }

    private companion object {
        const val BOB = "op-bob-0002"
    }
}
