package com.taptap.sdk.leaderboard.api

import androidx.fragment.app.Fragment
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback

/**
 * Leaderboard features other modules reach through ServiceManager.
 */
interface LeaderboardService {
    /**
     * Shows the leaderboard filter dialog over the fragment's activity; the chosen leaderboard is
     * reported through [callback].
     */
    fun showLeaderboard(
        fragment: Fragment,
        leaderboardId: String,
        sdkUserId: String,
        callback: LeaderboardCallback
    )
}
