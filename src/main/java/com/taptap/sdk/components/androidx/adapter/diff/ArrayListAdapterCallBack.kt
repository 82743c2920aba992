package com.taptap.sdk.components.androidx.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewModel
import com.taptap.sdk.components.androidx.adapter.core.SameModel
import com.taptap.sdk.components.androidx.adapter.core.ViewModel

/**
 * Compares the models of old and new item view models through [SameModel]; items of different
 * view types are never the same.
 */
class ArrayListAdapterCallBack(
    private val oldList: List<*>,
    private val newList: List<DefaultViewModel<out SameModel>>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldItemPosition, newItemPosition) { old, new -> old.isSameItem(new) }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldItemPosition, newItemPosition) { old, new -> old == new }

    private fun compare(
        oldItemPosition: Int,
        newItemPosition: Int,
        same: (SameModel, SameModel) -> Boolean
    ): Boolean {
        val oldItem = oldList[oldItemPosition] as? ViewModel<*, *> ?: return false
        val newItem = newList[newItemPosition]
        val oldModel = oldItem.model as? SameModel ?: return false
        val newModel = newItem.model ?: return false
        return oldItem.itemViewType == newItem.itemViewType && same(oldModel, newModel)
    }
}
