/*
 * Pairs an ErrorCode with its message, the form submit hands to the callbacks.
 */
package com.taptap.sdk.leaderboard.data.error

data class LeaderboardError(val errorCode: ErrorCode, val message: String)
