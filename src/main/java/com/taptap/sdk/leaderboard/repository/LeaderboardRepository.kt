package com.taptap.sdk.leaderboard.repository

import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.leaderboard.LeaderboardInitializeTask
import com.taptap.sdk.leaderboard.androidx.utils.NetworkUtils
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresApiResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.data.response.UserScoresResponse
import com.taptap.sdk.leaderboard.service.LeaderboardApi

/**
 * Leaderboard calls to the server. Failures are thrown (TapNetworkException for the server's
 * errors), except in getLeaderboardUrl. The default api needs the SDK to be initialized.
 */
class LeaderboardRepository(
    private val api: LeaderboardApi = NetworkUtils.provideApiService(
        defaultBaseUrl(),
        LeaderboardInitializeTask.sdkOptions,
    ),
) {
    suspend fun submitScores(scores: List<SubmitScoresRequest.ScoreItem>): SubmitScoresResponse =
        api.submitScores(SubmitScoresRequest(scores))

    suspend fun loadLeaderboardScores(
        baseUrl: String,
        collection: LeaderboardCollection,
        query: Map<String, String>,
    ): LeaderboardScoresApiResponse =
        api.loadLeaderboardScores("$baseUrl/leaderboard/v1/${collection.label}/scores", query)

    suspend fun loadCurrentPlayerLeaderboardScore(
        collection: LeaderboardCollection,
        query: Map<String, String>,
    ): UserScoreResponse = api.loadCurrentPlayerLeaderboardScore(collection.label, query)

    suspend fun loadPlayerCenteredScores(
        collection: LeaderboardCollection,
        query: Map<String, String>,
    ): LeaderboardScoresApiResponse = api.loadPlayerCenteredScores(collection.label, query)

    /**
     * The page address, or "" when it could not be had (the caller has no error path).
     */
    suspend fun getLeaderboardUrl(leaderboardId: String, collection: String): String =
        runCatching { api.getLeaderboardUrl(leaderboardId, collection).url }.getOrDefault("")

    suspend fun getUserScores(sdkUserId: String): UserScoresResponse = api.getUserScores(sdkUserId)

    companion object {
        /**
         * The server address of the default api, from the options of SDK init.
         */
        internal fun defaultBaseUrl(): String =
            NetworkUtils.getBaseUrl(TapTapKit.isRND, LeaderboardInitializeTask.sdkOptions)
    }
}
