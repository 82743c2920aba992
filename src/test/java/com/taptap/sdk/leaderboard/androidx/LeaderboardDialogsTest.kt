/*
 * Covers the leaderboard web page's share and profile actions, the native filter dialog opened
 * through LeaderboardService, and how LeaderboardViewModel picks its selected group. Each test
 * starts the app and signs in through the driver, with @wait steps letting startup and login
 * finish. Page actions are delivered by calling notice on the TapSDKApi JavaScript interface
 * registered on the page's WebView. The dialog is shown on a bare fragment inside a separate
 * FragmentActivity, and its choice is recorded through a LeaderboardCallback.
 */
package com.taptap.sdk.leaderboard.androidx

import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.taptap.sdk.components.androidx.webview.jsbridge.delegate.JavascriptInterfaceDelegate
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderboardViewModel
import com.taptap.sdk.leaderboard.api.LeaderboardService
import com.taptap.sdk.leaderboard.data.response.UserScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoresResponse.Group.Leaderboard
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository
import com.taptap.sdk.leaderboard.service.LeaderboardApi
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileActivity
import com.taptap.sdk.servicemanager.ServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import java.lang.reflect.Proxy

/** The board page's actions, the filter dialog; and how the dialog picks its group. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardDialogsTest {
    private val d = AppDriver()

    @Before
    fun start() {
        d.launch()
        listOf("startSdk", "@wait", "loginTapSdk", "@wait").forEach(d::run)
    }

    @After
    fun stop() = d.stop()

    /**
     * Returns the text of every view the driver finds for an id, in the order found; each view
     * must be a TextView.
     */
    private fun texts(id: String) = d.find(id).map { (it as TextView).text.toString() }

    @Test
    fun pageSharesToTheGameAndOpensAPlayersProfile() {
        listOf("openAllRank 1", "@wait").forEach(d::run)
        // The page's WebView is the first child of the single webViewContainer view.
        val web = (d.find("webViewContainer").single() as ViewGroup).getChildAt(0) as WebView
        val page = shadowOf(web).getJavascriptInterface("TapSDKApi") as JavascriptInterfaceDelegate
        // Builds the bridge message JSON with a handlerName and raw data, then waits for idle so
        // the handler's effects are visible.
        fun notice(name: String, data: String) {
            page.notice("""{"handlerName":"$name","data":$data}""")
            d.waitIdle()
        }
        // A share with content echoes that content through onLeaderboardResult; a share without
        // content goes to onShareRankFail instead.
        notice("share", """{"content":"I am 1st"}""")
        assertTrue(d.lines.contains("evalString: window.RankSdk_Ctr.onLeaderboardResult('I am 1st');"))
        notice("share", "{}")
        assertTrue(d.lines.any { it.startsWith("evalString: window.RankSdk_Ctr.onShareRankFail(") })
        // openUserProfile takes both ids and opens the profile activity for that player, whose
        // name then appears exactly once.
        notice("openUserProfile", """{"openId":"op-bob-0002","unionId":"un-bob-0002"}""")
        assertTrue(d.top is UserProfileActivity)
        assertEquals(listOf("Bob"), d.find("Bob").map { (it as TextView).text.toString() })
    }

    @Test
    fun filterDialogListsGroupsSwitchesAndReportsTheChosenBoard() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment().also { host.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
        val chosen = mutableListOf<String>()
        val callback = object : LeaderboardCallback {
            override fun onLeaderboardSelected(leaderboardId: String, leaderboardName: String) {
                chosen += "$leaderboardId $leaderboardName"
            }
        }
        // The dialog opens on lb-speed-run, so it lists the options of the group holding that
        // board.
        ServiceManager.getService(LeaderboardService::class.java)!!
            .showLeaderboard(fragment, "lb-speed-run", "op-alice-0001", callback)
        d.waitIdle()
        assertEquals(listOf("Main", "Events"), texts("tvCategoryName"))
        assertEquals(1, d.find("selectedIndicator").size)
        assertEquals(listOf("Spring Event", "Speed Run"), texts("tvOptionName"))
        // Only the current board's row carries a radio button, and the first child of that row is
        // the board's name.
        assertEquals("Speed Run", ((d.find("radioButton").single().parent as ViewGroup).getChildAt(0) as TextView).text)
        // Clicking a group name only swaps the option list and reports nothing.
        d.run("@click Main")
        assertEquals(listOf("High Score", "Study Streak"), texts("tvOptionName"))
        // Picking an option reports its id and name once and closes the dialog, which leaves no
        // group names on screen.
        d.run("@click \"Study Streak\"")
        assertEquals(listOf("lb-study-weekly Study Streak"), chosen)
        assertTrue(d.find("tvCategoryName").isEmpty())
    }

    @Test
    fun groupIsKeptWhileItHoldsTheBoardElseTheFirstHoldingItElseTheFirst() {
        val x = Leaderboard("x", "X")
        // A proxy that answers null for every method backs all LeaderboardApi members except
        // getUserScores, which is overridden below.
        val none = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LeaderboardApi::class.java)) { _, _, _ -> null }
        val api = object : LeaderboardApi by none as LeaderboardApi {
            // Group A holds only x; group B holds x and y.
            override suspend fun getUserScores(sdkUserId: String) = UserScoresResponse(
                listOf(UserScoresResponse.Group("A", listOf(x)), UserScoresResponse.Group("B", listOf(x, Leaderboard("y", "Y"))))
            )
        }
        val model = LeaderboardViewModel(LeaderboardRepository(api))
        // The cases run in order on one model, so each starts from the previous selection. y is
        // only in B, giving index 1. x is in both groups, and B is kept because it still holds x.
        // z is in neither, so the first group, index 0, is chosen.
        listOf("y" to 1, "x" to 1, "z" to 0).forEach { (id, group) ->
            model.getUserScores("u", id)
            // Draining the main looper lets the load finish before rankState is read.
            shadowOf(getMainLooper()).idle()
            assertEquals(id, group, model.rankState.value.selectedGroupIndex)
        }
    }
}
