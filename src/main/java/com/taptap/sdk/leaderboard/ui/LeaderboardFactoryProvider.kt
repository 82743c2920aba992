/*
 * Hands out one factory, created on the first request and reused afterwards.
 */
package com.taptap.sdk.leaderboard.ui

import com.taptap.sdk.leaderboard.androidx.AndroidxLeaderboardFactory

object LeaderboardFactoryProvider {
    private val factory: ILeaderboardFactory by lazy { AndroidxLeaderboardFactory() }

    fun getInstance(): ILeaderboardFactory = factory
}
