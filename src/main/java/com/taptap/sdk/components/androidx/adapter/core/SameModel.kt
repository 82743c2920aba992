package com.taptap.sdk.components.androidx.adapter.core

/**
 * Models shown by [ListAdapter] tell the diff whether two models are the same row (by default,
 * equals); a row's content is unchanged when its models are equal.
 */
interface SameModel {
    fun isSameItem(other: SameModel): Boolean = this == other
}
