package com.taptap.sdk.components.androidx.adapter.core

/**
 * Models shown by [ListAdapter] tell the diff whether two models are the same row and whether
 * that row's content is unchanged. Both default to equals.
 */
interface SameModel {
    fun isSameItem(other: SameModel): Boolean = this == other

    fun isSameContent(other: SameModel): Boolean = this == other
}
