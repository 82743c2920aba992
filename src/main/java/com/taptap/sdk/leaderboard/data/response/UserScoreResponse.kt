package com.taptap.sdk.leaderboard.data.response

import com.taptap.sdk.leaderboard.data.response.common.Score
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The current player's entry; rank and score are null when the player has no score yet.
 */
@Serializable
data class UserScoreResponse(
    @SerialName("current_user_score")
    val currentUserScore: Score,
)
