/*
 * Factory for a soft-reference property delegate with an optional starting value.
 */
package com.taptap.sdk.leaderboard.androidx.utils

import kotlin.properties.ReadWriteProperty

internal fun <T> softReference(initialValue: T? = null): ReadWriteProperty<Any, T?> =
    SoftReferenceDelegate(initialValue)
