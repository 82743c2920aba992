/*
 * Holds one leaderboard score entry decoded by kotlinx.serialization, with raw and display forms
 * of rank and score plus a nested user. Every field defaults to null, so absent keys still decode.
 */
package com.taptap.sdk.leaderboard.data.response.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys onto these properties.
 */
@Serializable
data class Score(
    val rank: Long? = null,
    @SerialName("rank_display")
    val rankDisplay: String? = null,
    val score: Long? = null,
    @SerialName("score_display")
    val scoreDisplay: String? = null,
    @SerialName("score_submitted_time")
    val scoreSubmittedTime: Long? = null,
    val user: User? = null,

    ) {
    @Serializable
    data class User(
        val avatar: Image? = null,
        val name: String? = null,
        val openid: String? = null,
        val unionid: String? = null,
    )
}
