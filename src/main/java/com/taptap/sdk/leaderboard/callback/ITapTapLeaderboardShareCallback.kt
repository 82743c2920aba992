package com.taptap.sdk.leaderboard.callback

/**
 * Result of the leaderboard page's share action.
 */
interface ITapTapLeaderboardShareCallback {
    fun onShareSuccess(result: String)

    fun onShareFailed(error: Throwable)
}
