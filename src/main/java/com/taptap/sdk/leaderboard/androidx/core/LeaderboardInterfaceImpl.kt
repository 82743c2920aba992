package com.taptap.sdk.leaderboard.androidx.core

import android.app.Activity
import com.taptap.sdk.leaderboard.androidx.delegate.LeaderboardDelegateActivity
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderApiViewModel
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardShareCallback
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardCallback
import com.taptap.sdk.leaderboard.core.LeaderboardInterface
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.data.model.UserProfileDialogArguments
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Does the leaderboard's work: keeps the callbacks, and runs loads, submissions and errors
 * through LeaderApiViewModel. Session ids are only for the delegate's tracking.
 */
internal class LeaderboardInterfaceImpl : LeaderboardInterface {
    private val callbacks = CopyOnWriteArrayList<TapTapLeaderboardCallback>()

    @Volatile
    private var shareCallback: ITapTapLeaderboardShareCallback? = null

    // Created on first use, as the server address needs the options of SDK init.
    private val apiViewModel by lazy {
        LeaderApiViewModel(LeaderboardRepository.defaultBaseUrl(), LeaderboardRepository())
    }

    override fun getRegisteredLeaderboardCallbacks(): List<TapTapLeaderboardCallback> = callbacks

    override fun getShareCallback(): ITapTapLeaderboardShareCallback? = shareCallback

    override fun loadCurrentPlayerLeaderboardScore(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>
    ) {
        apiViewModel.loadCurrentPlayerLeaderboardScore(leaderboardId, leaderboardCollection, periodToken, callback)
    }

    override fun loadLeaderboardScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
    ) {
        apiViewModel.loadLeaderboardScores(leaderboardId, leaderboardCollection, periodToken, nextPageToken, callback)
    }

    override fun loadPlayerCenteredScores(
        sessionId: String,
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        maxCount: Int?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>
    ) {
        apiViewModel.loadPlayerCenteredScores(leaderboardId, leaderboardCollection, periodToken, maxCount, callback)
    }

    override fun openLeaderboard(sessionId: String, activity: Activity, arguments: LeaderboardDialogArguments) {
        activity.startActivity(LeaderboardDelegateActivity.createIntent(activity, arguments))
    }

    // A null callback or one already registered changes nothing.
    override fun registerLeaderboardCallback(sessionId: String, callback: TapTapLeaderboardCallback?) {
        if (callback != null) callbacks.addIfAbsent(callback)
    }

    override fun setShareCallback(sessionId: String, callback: ITapTapLeaderboardShareCallback?) {
        shareCallback = callback
    }

    override fun showTapUserProfile(sessionId: String, activity: Activity, arguments: UserProfileDialogArguments) {
        apiViewModel.showProfile(arguments.openId, arguments.unionId)
    }

    override fun submit(leaderboardError: LeaderboardError) {
        apiViewModel.submit(leaderboardError)
    }

    override fun submitScores(
        sessionId: String,
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>
    ) {
        apiViewModel.submitScores(scores, callback)
    }

    override fun unregisterLeaderboardCallback(sessionId: String, callback: TapTapLeaderboardCallback?) {
        callbacks.remove(callback)
    }
}
