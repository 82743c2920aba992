package com.taptap.sdk.profile.androidx.internal.ui

import kotlinx.serialization.Serializable

/**
 * The user whose profile is shown; travels as JSON in the activity's and the fragment's extras.
 */
@Serializable
internal data class UserProfileDialogArguments(
    val openId: String,
    val unionId: String,
)
