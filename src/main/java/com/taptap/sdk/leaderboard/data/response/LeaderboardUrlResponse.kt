package com.taptap.sdk.leaderboard.data.response

import kotlinx.serialization.Serializable

/**
 * The address of the leaderboard page shown in the dialog's web view.
 */
@Serializable
data class LeaderboardUrlResponse(val url: String)
