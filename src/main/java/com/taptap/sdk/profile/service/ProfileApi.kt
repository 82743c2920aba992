package com.taptap.sdk.profile.service

import com.taptap.sdk.profile.data.response.FollowResponse
import com.taptap.sdk.profile.data.response.UserProfileResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ProfileApi {

    /**
     * The player is found by [openId], else by [unionId]; the leaderboard row shows
     * [leaderboardId], or the first leaderboard when it is null.
     */
    @GET("profile/v1/user")
    suspend fun getUserProfile(
        @Query("openid") openId: String,
        @Query("unionid") unionId: String,
        @Query("leaderboard_id") leaderboardId: String?,
    ): UserProfileResponse

    @POST("profile/v1/follow")
    suspend fun follow(@Query("openid") openId: String): FollowResponse

    @POST("profile/v1/unfollow")
    suspend fun unfollow(@Query("openid") openId: String): FollowResponse
}
