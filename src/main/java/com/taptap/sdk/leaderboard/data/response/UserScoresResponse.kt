package com.taptap.sdk.leaderboard.data.response

import com.taptap.sdk.leaderboard.data.response.common.Score
import kotlinx.serialization.Serializable

/**
 * A user's leaderboards by group, each with the user's score when there is one.
 */
@Serializable
data class UserScoresResponse(val groups: List<Group>) {
    @Serializable
    data class Group(val name: String, val leaderboards: List<Leaderboard>) {
        @Serializable
        data class Leaderboard(val id: String, val name: String, val score: Score? = null)
    }
}
