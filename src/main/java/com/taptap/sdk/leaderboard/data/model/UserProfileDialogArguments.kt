package com.taptap.sdk.leaderboard.data.model

import kotlinx.serialization.Serializable

/**
 * The player whose profile the leaderboard page opens.
 */
@Serializable
data class UserProfileDialogArguments(val openId: String, val unionId: String)
