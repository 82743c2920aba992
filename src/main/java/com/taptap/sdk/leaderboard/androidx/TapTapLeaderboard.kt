package com.taptap.sdk.leaderboard.androidx

import android.app.Activity
import com.taptap.sdk.leaderboard.androidx.core.LeaderboardDelegate
import com.taptap.sdk.leaderboard.androidx.core.LeaderboardInterfaceImpl
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.model.UserProfileDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.utils.SessionUtils

/**
 * Public leaderboard API. Each call gets a new session id and goes through the checking delegate.
 */
object TapTapLeaderboard {
    private val delegate = LeaderboardDelegate(LeaderboardInterfaceImpl())

    @JvmStatic
    fun registerLeaderboardCallback(callback: TapTapLeaderboardCallback) {
        delegate.registerLeaderboardCallback(SessionUtils.generateSessionId(), callback)
    }

    @JvmStatic
    fun unregisterLeaderboardCallback(callback: TapTapLeaderboardCallback?) {
        delegate.unregisterLeaderboardCallback(SessionUtils.generateSessionId(), callback)
    }

    @JvmStatic
    fun getRegisteredLeaderboardCallbacks(): List<TapTapLeaderboardCallback> =
        delegate.getRegisteredLeaderboardCallbacks()

    @JvmStatic
    fun setShareCallback(callback: TapTapLeaderboardShareCallback?) {
        delegate.setShareCallback(SessionUtils.generateSessionId(), callback)
    }

    @JvmStatic
    fun getShareCallback(): ITapTapLeaderboardShareCallback? = delegate.getShareCallback()

    @JvmStatic
    fun loadLeaderboardScores(
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: TapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    ) {
        delegate.loadLeaderboardScores(
            SessionUtils.generateSessionId(), leaderboardId, leaderboardCollection, periodToken, nextPageToken, callback
        )
    }

    @JvmStatic
    fun loadCurrentPlayerLeaderboardScore(
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        callback: TapTapLeaderboardResponseCallback<UserScoreResponse>,
    ) {
        delegate.loadCurrentPlayerLeaderboardScore(
            SessionUtils.generateSessionId(), leaderboardId, leaderboardCollection, periodToken, callback
        )
    }

    @JvmStatic
    fun submitScores(
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: TapTapLeaderboardResponseCallback<SubmitScoresResponse>,
    ) {
        delegate.submitScores(SessionUtils.generateSessionId(), scores, callback)
    }

    /**
     * [collection] is a LeaderboardCollection label: "public" or "friends".
     */
    @JvmStatic
    fun openLeaderboard(activity: Activity, leaderboardId: String, collection: String) {
        delegate.openLeaderboard(
            SessionUtils.generateSessionId(), activity, LeaderboardDialogArguments(leaderboardId, collection)
        )
    }

    @JvmStatic
    fun showTapUserProfile(activity: Activity, arguments: UserProfileDialogArguments) {
        delegate.showTapUserProfile(SessionUtils.generateSessionId(), activity, arguments)
    }
}
