package com.taptap.sdk.leaderboard.callback

/**
 * Result of an asynchronous leaderboard call: the data, or a client code and message.
 */
interface ITapTapLeaderboardResponseCallback<T> {
    fun onSuccess(data: T)

    fun onFailure(code: Int, message: String)
}
