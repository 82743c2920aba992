package com.taptap.sdk.profile.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The relation between the signed-in player and another player after a follow or an unfollow.
 */
@Serializable
internal data class FollowResponse(
    @SerialName("is_following") val isFollowing: Boolean,
    @SerialName("is_followed") val isFollowed: Boolean,
)
