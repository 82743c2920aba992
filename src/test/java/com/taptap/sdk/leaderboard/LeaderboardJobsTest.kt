/*
 * Runs the game's leaderboard commands through AppDriver and reads each answer back from the
 * JavaScript lines the SDK evaluates. Before every test the app launches and runs startSdk, then
 * loginTapSdk. Scores seeded with keep go straight into the driver's server store, so rankings
 * combine them with what the game submits. answer finds the last line that names the given
 * RankSdk_Ctr callback and unquotes its single string argument.
 */
package com.taptap.sdk.leaderboard

import com.cocos.game.RankActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/** The game's leaderboard calls, signed in as Alice, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardJobsTest {
    private val d = AppDriver()
    private val board = "YOUR_LEADERBOARD_ID"

    @Before
    fun signIn() {
        d.launch()
        play("startSdk", "loginTapSdk")
    }

    @After
    fun stop() {
        // RankActivity.ins is static, so it is cleared before the driver stops; this keeps one
        // test's activity instance out of the next.
        RankActivity.ins = null
        d.stop()
    }

    /**
     * Runs each command in order and waits for idle after each one, so its callback lines are in
     * d.lines before the next command starts.
     */
    private fun play(vararg calls: String) = calls.forEach { d.run(it); d.waitIdle() }

    /**
     * Takes the most recent matching line and keeps the text between the opening (' and the final
     * ');, then turns escaped quotes and backslashes back into plain ones. last throws if no line
     * names the callback.
     */
    private fun answer(name: String) = d.lines.last { "RankSdk_Ctr.$name(" in it }
        .substringAfter("('").substringBeforeLast("');").replace("\\\"", "\"").replace("\\\\", "\\")

    private fun keep(openid: String, score: Long) = d.server.scores.submit(board, openid, score)

    @Test
    fun setRankScoreStoresWholeScore() {
        // 1280.6 is stored and echoed as 1280, so the fraction is cut off rather than rounded;
        // rounding would give 1281.
        play("setRankScore 1280.6 1")
        assertEquals("SubmitScoresResponse(items=[Item(leaderboardId=$board, score=1280)])", answer("onSetRankScoreSuccess"))
        assertEquals(1280L, d.server.scores.ranking(board).single { it.openid == "op-alice-0001" }.score)
    }

    @Test
    fun getRankScoreRanksSubmittedScores() {
        keep("op-carol-0003", 400)
        keep("op-bob-0002", 300)
        // The player's second submission, 300, is the one ranked. It ties with the seeded 300 and
        // is placed after it, so the ranks read 1, 2, 3.
        play("setRankScore 250 1", "setRankScore 300 1", "getRankScore 2")
        val board = JSONObject(answer("onRankCallBack"))
        // Entries are keyed by position as strings from "1". Each one is rendered as
        // score/rank/avatar file name without extension.
        assertEquals(listOf("400/1/carol", "300/2/bob", "300/3/alice"), (1..board.length()).map {
            board.getJSONObject("$it").run { "${getLong("score")}/${getInt("rank")}/" + getString("avatar").substringAfterLast('/').substringBefore('.') }
        })
    }

    @Test
    fun getUserRandkScoreReadsFriendsEntry() {
        keep("op-carol-0003", 900)
        keep("op-bob-0002", 500)
        // Among 900, 500 and 300 the player would be third overall. The entry read here instead
        // reports rank 2, with type 3 matching the argument given to getUserRandkScore.
        play("setRankScore 300 1", "getUserRandkScore 3")
        val entry = JSONObject(answer("onRankUserCallBack"))
        assertEquals("300/2/3/alice.png", entry.run { "${getLong("score")}/${getInt("rank")}/${getInt("type")}/" + getString("avatar").substringAfterLast('/') })
    }

    @Test
    fun unknownLeaderboardFailsOnEachChannel() {
        // Reflection overwrites the private leaderboardId on the live RankActivity, so all three
        // calls target an id the server does not know.
        RankActivity::class.java.getDeclaredField("leaderboardId").apply { isAccessible = true }.set(RankActivity.ins, "lb-none")
        play("setRankScore 5 1", "getRankScore 1", "getUserRandkScore 1")
        // The set-score failure text has "message" glued in front with no separator, unlike the
        // two read failures.
        assertEquals("messageUnknown leaderboard lb-none", answer("onSetRankScoreFail"))
        assertEquals("Unknown leaderboard lb-none", answer("onRankScoreFail"))
        assertEquals("Unknown leaderboard lb-none", answer("onRankUserFail"))
    }
}
