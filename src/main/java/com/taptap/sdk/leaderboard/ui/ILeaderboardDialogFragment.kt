package com.taptap.sdk.leaderboard.ui

/**
 * The leaderboard dialog as ILeaderboardFactory hands it out, free of any UI toolkit type.
 */
interface ILeaderboardDialogFragment
