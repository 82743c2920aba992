package com.taptap.sdk.leaderboard.callback

/**
 * Global leaderboard result callback, e.g. the client code of an error no other callback receives.
 */
interface TapTapLeaderboardCallback {
    fun onLeaderboardResult(code: Int, message: String)
}
