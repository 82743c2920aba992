/*
 * Declares the leaderboard server endpoints as a Retrofit interface, where each suspend function
 * makes one request and returns the parsed response. Score submission posts a request body. The
 * score reads take a collection label, either in the path or, for the full list, inside an
 * absolute URL the caller builds, plus free-form query parameters from a map. The page URL and
 * per-user score lookups send their arguments as named query parameters.
 */
package com.taptap.sdk.leaderboard.service

import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresApiResponse
import com.taptap.sdk.leaderboard.data.response.LeaderboardUrlResponse
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse
import com.taptap.sdk.leaderboard.data.response.UserScoreResponse
import com.taptap.sdk.leaderboard.data.response.UserScoresResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Leaderboard server endpoints. `collection` is a LeaderboardCollection label.
 */
interface LeaderboardApi {
    /**
     * The whole request object is sent as the POST body; no path or query parameters are added.
     */
    @POST("leaderboard/v1/scores")
    suspend fun submitScores(@Body request: SubmitScoresRequest): SubmitScoresResponse

    /**
     * [url] is the full address of `leaderboard/v1/{collection}/scores`.
     */
    @GET
    suspend fun loadLeaderboardScores(
        @Url url: String,
        @QueryMap query: Map<String, String>,
    ): LeaderboardScoresApiResponse

    /**
     * The collection label fills the path segment; any filters go in the query map.
     */
    @GET("leaderboard/v1/{collection}/player-score")
    suspend fun loadCurrentPlayerLeaderboardScore(
        @Path("collection") collection: String,
        @QueryMap query: Map<String, String>,
    ): UserScoreResponse

    @GET("leaderboard/v1/{collection}/player-centered-scores")
    suspend fun loadPlayerCenteredScores(
        @Path("collection") collection: String,
        @QueryMap query: Map<String, String>,
    ): LeaderboardScoresApiResponse

    /**
     * Both arguments are sent as query parameters named leaderboard_id and collection.
     */
    @GET("leaderboard/v1/page-url")
    suspend fun getLeaderboardUrl(
        @Query("leaderboard_id") leaderboardId: String,
        @Query("collection") collection: String,
    ): LeaderboardUrlResponse

    @GET("leaderboard/v1/user-scores")
    suspend fun getUserScores(@Query("sdk_user_id") sdkUserId: String): UserScoresResponse
}
