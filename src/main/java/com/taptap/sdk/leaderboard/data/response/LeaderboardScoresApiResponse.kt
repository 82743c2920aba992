/*
 * Holds one page of leaderboard scores decoded from JSON by kotlinx.serialization, mapping
 * snake_case keys to the continuation token and truncation flag.
 */
package com.taptap.sdk.leaderboard.data.response

import com.taptap.sdk.leaderboard.data.response.common.Leaderboard
import com.taptap.sdk.leaderboard.data.response.common.Score
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so a missing key decodes to null or false instead of failing.
 */
@Serializable
data class LeaderboardScoresApiResponse(
    val leaderboard: Leaderboard? = null,
    val scores : List<Score>? = null,
    @SerialName("next_continuation_token")
    val nextContinuationToken: String? = null,
    @SerialName("is_truncated")
    val isTruncated: Boolean = false
)
