/*
 * An image address from the server; an absent url decodes as null.
 */
package com.taptap.sdk.leaderboard.data.response.common

import kotlinx.serialization.Serializable

@Serializable
data class Image(val url: String? = null)
