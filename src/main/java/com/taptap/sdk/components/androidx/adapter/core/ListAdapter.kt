package com.taptap.sdk.components.androidx.adapter.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taptap.sdk.components.androidx.R

/**
 * Shows item view models; each item's view type is its itemViewType and the holder is made by
 * the first item of that type.
 */
class ListAdapter : RecyclerView.Adapter<DefaultViewHolder>() {
    private val items = mutableListOf<ViewModel<*, DefaultViewHolder>>()

    val dataList: List<ViewModel<*, DefaultViewHolder>>
        get() = items

    /**
     * Replaces the items without notifying; the caller dispatches the changes.
     */
    fun replayAll(items: List<DefaultViewModel<out SameModel>>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder {
        return items.first { it.itemViewType == viewType }
            .getViewHolder(parent, LayoutInflater.from(parent.context))
    }

    override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: DefaultViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        holder.itemView.setTag(R.id.adapter_item, item)
        item.bindVH(holder, payloads)
        holder.runBindActions(payloads)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: DefaultViewHolder) {
        (holder.itemView.getTag(R.id.adapter_item) as? ViewModel<*, DefaultViewHolder>)?.unBindVH(holder)
    }
}

/**
 * Sets this adapter on [recyclerView], with a vertical LinearLayoutManager when it has none.
 */
fun ListAdapter.into(recyclerView: RecyclerView) {
    if (recyclerView.layoutManager == null) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
    recyclerView.adapter = this
}
