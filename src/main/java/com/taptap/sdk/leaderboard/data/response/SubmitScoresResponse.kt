package com.taptap.sdk.leaderboard.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One item per submitted score: the player's best score on that leaderboard after the submission.
 */
@Serializable
data class SubmitScoresResponse(val items: List<Item>) {
    @Serializable
    data class Item(
        @SerialName("leaderboard_id")
        val leaderboardId: String,
        val score: Long,
    )
}
