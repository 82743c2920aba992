package com.taptap.sdk.profile.internal.ui

/**
 * The host a profile dialog is shown in. [manager] is the host's fragment manager, typed loosely
 * so this package does not depend on a particular fragment library.
 */
internal class ActivityTarget(val manager: Any)
