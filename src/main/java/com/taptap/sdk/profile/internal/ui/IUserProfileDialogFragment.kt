/*
 * Shows a profile dialog in an ActivityTarget host, and hides it.
 */
package com.taptap.sdk.profile.internal.ui

internal interface IUserProfileDialogFragment {

    fun show(target: ActivityTarget)

    fun hide()
}
