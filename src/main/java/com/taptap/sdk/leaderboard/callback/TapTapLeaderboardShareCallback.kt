/*
 * Abstract form of the share callback, for callers that subclass it.
 */
package com.taptap.sdk.leaderboard.callback

abstract class TapTapLeaderboardShareCallback : ITapTapLeaderboardShareCallback
