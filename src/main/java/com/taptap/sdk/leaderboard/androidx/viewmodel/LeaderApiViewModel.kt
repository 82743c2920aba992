/*
 * Runs leaderboard API calls on behalf of callers and reports each outcome through that caller's
 * callback. Each load or submit method launches a coroutine in viewModelScope, builds a query map
 * or passes the scores to the repository, and calls onSuccess with the result. On failure,
 * BizErrorConverter turns the exception into a client code and message for onFailure. Separately,
 * errors given to submit travel through a shared flow, and the collector started in init relays
 * them to the globally registered leaderboard callbacks.
 */
package com.taptap.sdk.leaderboard.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taptap.sdk.leaderboard.BizErrorConverter
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard
import com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback
import com.taptap.sdk.leaderboard.data.error.LeaderboardError
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository
import com.taptap.sdk.profile.androidx.TapTapProfile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LeaderApiViewModel(
    private val baseUrl: String,
    private val repository: LeaderboardRepository,
) : ViewModel() {

    /**
     * Created with no replay and no buffer. emit suspends until the init collector takes the
     * error, and an error emitted while no collector is active is dropped.
     */
    private val event = MutableSharedFlow<LeaderboardError>()

    init {
        // Forward every submitted error to all registered leaderboard callbacks.
        viewModelScope.launch {
            event.collect { error ->
                TapTapLeaderboard.getRegisteredLeaderboardCallbacks().forEach {
                    it.onLeaderboardResult(
                        error.errorCode.clientCode,
                        error.message,
                    )
                }
            }
        }
    }

    // Pairs whose value is null or empty are left out of the query.
    private fun buildQueryMap(vararg pairs: Pair<String, String?>): Map<String, String> {
        // Later pairs with the same key overwrite earlier ones. For example, ("leaderboard_id" to
        // "a", "period_token" to null) yields {leaderboard_id=a}. An empty leaderboardId would
        // also be left out, not sent as an empty value.
        return HashMap<String, String>().apply {
            pairs.forEach { (key, value) ->
                if (value != null && value.isNotEmpty()) put(key, value)
            }
        }
    }

    fun loadCurrentPlayerLeaderboardScore(
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        callback: ITapTapLeaderboardResponseCallback<UserScoreResponse>,
    ) {
        viewModelScope.launch {
            // The callback's onSuccess runs outside runCatching, so an exception it throws is not
            // reported through onFailure; a cancelled request reports nothing.
            runCatching {
                val queryMap = buildQueryMap(
                    "leaderboard_id" to leaderboardId,
                    "period_token" to periodToken,
                )
                repository.loadCurrentPlayerLeaderboardScore(leaderboardCollection, queryMap)
            }.onSuccess(callback::onSuccess).onFailure {
                // Rethrowing lets the coroutine finish as cancelled, for example when the
                // ViewModel is cleared, instead of being converted into a business error.
                if (it is CancellationException) throw it
                val bizError = BizErrorConverter.convert(it)
                callback.onFailure(bizError.errorCode.clientCode, bizError.message)
            }
        }
    }

    fun loadLeaderboardScores(
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        nextPageToken: String?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    ) {
        viewModelScope.launch {
            runCatching {
                // A null or empty nextPageToken leaves continuation_token out of the query.
                val queryMap = buildQueryMap(
                    "leaderboard_id" to leaderboardId,
                    "period_token" to periodToken,
                    "continuation_token" to nextPageToken,
                )
                // Only this request passes baseUrl to the repository; the other calls do not
                // receive it.
                val response = repository.loadLeaderboardScores(baseUrl, leaderboardCollection, queryMap)
                // The result is rebuilt so the callback never sees null fields. A response with
                // null scores and a null token becomes (leaderboard, emptyList(), "").
                LeaderboardScoresResponse(
                    response.leaderboard,
                    response.scores ?: emptyList(),
                    response.nextContinuationToken ?: "",
                )
            }.onSuccess(callback::onSuccess).onFailure {
                if (it is CancellationException) throw it
                val bizError = BizErrorConverter.convert(it)
                callback.onFailure(bizError.errorCode.clientCode, bizError.message)
            }
        }
    }

    fun loadPlayerCenteredScores(
        leaderboardId: String,
        leaderboardCollection: LeaderboardCollection,
        periodToken: String?,
        maxCount: Int?,
        callback: ITapTapLeaderboardResponseCallback<LeaderboardScoresResponse>,
    ) {
        viewModelScope.launch {
            runCatching {
                val queryMap = buildQueryMap(
                    "leaderboard_id" to leaderboardId,
                    "period_token" to periodToken,
                    "max_results" to maxCount?.toString(),
                )
                val response = repository.loadPlayerCenteredScores(leaderboardCollection, queryMap)
                LeaderboardScoresResponse(
                    response.leaderboard,
                    response.scores ?: emptyList(),
                    response.nextContinuationToken ?: "",
                )
            }.onSuccess(callback::onSuccess).onFailure {
                if (it is CancellationException) throw it
                val bizError = BizErrorConverter.convert(it)
                callback.onFailure(bizError.errorCode.clientCode, bizError.message)
            }
        }
    }

    fun showProfile(openId: String, unionId: String) {
        // Delegates straight to the profile module, with no coroutine or callback.
        TapTapProfile.showProfile(openId, unionId)
    }

    fun submit(leaderboardError: LeaderboardError) {
        // Launched so callers that cannot suspend can still emit, since emit may wait for the
        // collector.
        viewModelScope.launch { event.emit(leaderboardError) }
    }

    fun submitScores(
        scores: List<SubmitScoresRequest.ScoreItem>,
        callback: ITapTapLeaderboardResponseCallback<SubmitScoresResponse>,
    ) {
        viewModelScope.launch {
            runCatching {
                // The scores list is passed on unchanged, including when it is empty. The
                // repository's result goes straight to onSuccess without being reshaped.
                repository.submitScores(scores)
            }.onSuccess(callback::onSuccess).onFailure {
                if (it is CancellationException) throw it
                val bizError = BizErrorConverter.convert(it)
                callback.onFailure(bizError.errorCode.clientCode, bizError.message)
            }
        }
    }
}
