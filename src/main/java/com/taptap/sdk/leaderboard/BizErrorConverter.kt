/*
 * Turns any thrown error into a LeaderboardError. A TapNetworkException is sorted by its API error
 * string: a business code error keeps the server code through ErrorCode.fromCode, an insufficient
 * scope becomes INSUFFICIENT_SCOPES, and any other string becomes UNKNOWN, always with the server
 * message. Other throwables become UNKNOWN with their own message.
 */
package com.taptap.sdk.leaderboard

import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.leaderboard.data.error.ErrorCode
import com.taptap.sdk.leaderboard.data.error.LeaderboardError

object BizErrorConverter {
    /**
     * 错误转换
     */
    fun convert(error: Throwable): LeaderboardError {
        return if (error is TapNetworkException) {
            val errorCode: String = error.err.apiErr.err
            if ("business_code_error" == errorCode) {
                // 错误码状态
                LeaderboardError(
                    ErrorCode.fromCode(error.err.code),
                    error.err.msg
                )
            } else if ("insufficient_scope" == errorCode) {
                LeaderboardError(
                    ErrorCode.INSUFFICIENT_SCOPES,
                    error.err.msg
                )
            } else {
                LeaderboardError(
                    ErrorCode.UNKNOWN,
                    error.err.msg
                )
            }
        } else {
            LeaderboardError(
                ErrorCode.UNKNOWN,
                error.message ?: "未知错误"
            )
        }
    }
}
