/*
 * A leaderboard's id and name from the server; either may be absent and decode as null.
 */
package com.taptap.sdk.leaderboard.data.response.common

import kotlinx.serialization.Serializable

@Serializable
data class Leaderboard(
    val id: String? = null,
    val name: String? = null,
)
