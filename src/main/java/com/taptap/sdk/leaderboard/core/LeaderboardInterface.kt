/*
 * Declares the leaderboard's operations behind the public API. These cover registering and
 * removing global result callbacks, setting the share callback, and loading scores by leaderboard,
 * collection and optional period token. Further operations are paging through scores with a
 * next-page token, loading scores around the player, submitting scores, and opening the
 * leaderboard page or a player profile on an activity. Load and submit calls report through an
 * ITapTapLeaderboardResponseCallback typed to their response. submit passes an error that belongs
 * to no single call to the registered callbacks.
 */
package com.taptap.sdk.leaderboard.core

import android.app.Activity
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.model.UserProfileDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse

/**
 * The leaderboard's calls. Each carries the session id of the public call that started it.
 */
interface LeaderboardInterface {
    fun getRegisteredLeaderboardCallbacks(): List<TapTapLeaderboardCallback>

    fun getShareCallback(): ITapTapLeaderboardShareCallback?

    fun loadCurrentPlayerLeaderboardScore(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>
    )

    fun loadLeaderboardScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
    )

    fun loadPlayerCenteredScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        maxCount: Int?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
    )

    fun openLeaderboard(sessionId: String, activity: Activity, arguments: LeaderboardDialogArguments)

    fun registerLeaderboardCallback(sessionId: String, callback: TapTapLeaderboardCallback?)

    fun setShareCallback(sessionId: String, callback: ITapTapLeaderboardShareCallback?)

    fun showTapUserProfile(sessionId: String, activity: Activity, arguments: UserProfileDialogArguments)

    /**
     * Hands an error that belongs to no single call to the registered leaderboard callbacks.
     */
    fun submit(leaderboardError: LeaderboardError)

    fun submitScores(
        sessionId: String,
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>
    )

    fun unregisterLeaderboardCallback(sessionId: String, callback: TapTapLeaderboardCallback?)
}
