package com.taptap.sdk.leaderboard.data.model

import kotlinx.serialization.Serializable

/**
 * Arguments of the filter dialog: the selected leaderboard and the user whose ranks are listed.
 */
@Serializable
data class LeaderboardFilterArguments(val leaderboardId: String, val sdkUserId: String)
