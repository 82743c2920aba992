package com.taptap.sdk.leaderboard.data.model

import kotlinx.serialization.Serializable

/**
 * Arguments of the leaderboard dialog; [collection] is a LeaderboardCollection label.
 */
@Serializable
data class LeaderboardDialogArguments(val leaderboardId: String, val collection: String)
