package com.taptap.sdk.leaderboard.data.request

/**
 * Whose scores a call reads: every player's, or the player's and their friends'.
 */
enum class LeaderboardCollection(val label: String) {
    PUBLIC("public"),
    FRIENDS("friends"),
}
