/*
 * Abstract form of the response callback, for callers that subclass it.
 */
package com.taptap.sdk.leaderboard.callback

abstract class TapTapLeaderboardResponseCallback<T> : ITapTapLeaderboardResponseCallback<T>
