package com.taptap.sdk.moment.legacy.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unread moment reminders of the signed-in player, the data of "/feed/v1/reminder-with-user".
 */
@Serializable
data class NoticeInfo(
    @SerialName("message_count") val messageCount: Int = 0,
    @SerialName("open_id") val openId: String = "",
    val name: String = "",
    val avatar: String = "",
)
