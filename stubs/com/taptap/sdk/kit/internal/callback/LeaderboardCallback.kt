// Stand-in for the platform SDK's leaderboard-selection callback.
package com.taptap.sdk.kit.internal.callback

interface LeaderboardCallback {
    fun onLeaderboardSelected(leaderboardId: String, leaderboardName: String)
}
