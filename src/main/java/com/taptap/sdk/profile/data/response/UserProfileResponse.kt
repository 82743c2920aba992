package com.taptap.sdk.profile.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A player's profile as the server sends it. The relation fields are seen from the signed-in
 * player; [leaderboard] carries the player's rank in the public collection, null when unranked.
 */
@Serializable
internal data class UserProfileResponse(
    @SerialName("openid") val openId: String,
    val name: String,
    val avatar: String,
    @SerialName("play_time_minutes") val playTimeMinutes: Long,
    val achievements: Achievements,
    val leaderboard: Leaderboard,
    @SerialName("is_following") val isFollowing: Boolean,
    @SerialName("is_followed") val isFollowed: Boolean,
) {
    @Serializable
    data class Achievements(val unlocked: Int, val total: Int)

    @Serializable
    data class Leaderboard(val id: String, val name: String, val rank: Long? = null)
}
