/*
 * Replaces a ListAdapter's items with a new list and dispatches the item changes that DiffUtil
 * finds between the old and new lists.
 */
package com.taptap.sdk.components.androidx.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewModel
import com.taptap.sdk.components.androidx.adapter.core.ListAdapter
import com.taptap.sdk.components.androidx.adapter.core.SameModel

fun ListAdapter.calculateDiff(
    newItems: List<DefaultViewModel<out SameModel>>
) {
    // Throws when dataList is not a List.
    val oldList = (dataList as? List<*>) ?: throw Exception("please let model implements SameModel")
    val callback = ArrayListAdapterCallBack(oldList, newItems)
    val result = DiffUtil.calculateDiff(callback)
    // DiffUtil.calculateDiff runs synchronously, so the result is fixed before replayAll swaps in
    // the new items.
    replayAll(newItems)
    result.dispatchUpdatesTo(this)
}
