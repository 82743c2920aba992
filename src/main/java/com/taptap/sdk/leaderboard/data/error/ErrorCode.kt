package com.taptap.sdk.leaderboard.data.error

/**
 * Client codes handed to the game. [bizCode] is the server's business code the entry stands for.
 */
enum class ErrorCode(val clientCode: Int, private val bizCode: Int? = null) {
    UNKNOWN(500100),
    NOT_LOGIN(500101),
    INSUFFICIENT_SCOPES(500102),
    LEADERBOARD_NOT_FOUND(500103, 10001),
    INVALID_REQUEST(500104, 10002);

    companion object {
        /**
         * Maps a server business code; a code with no entry gives UNKNOWN.
         */
        fun fromCode(code: Int): ErrorCode = entries.firstOrNull { it.bizCode == code } ?: UNKNOWN
    }
}
