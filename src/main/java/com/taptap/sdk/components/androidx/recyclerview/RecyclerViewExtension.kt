/*
 * Helpers that attach a fresh MultiTypeAdapter and layout manager to a RecyclerView, then later
 * swap its whole item list.
 */
package com.taptap.sdk.components.androidx.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter

public object RecyclerViewExtension {

    public fun RecyclerView.bind(
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
    ): MultiTypeAdapter {
        val adapter = MultiTypeAdapter()
        setLayoutManager(layoutManager)
        setAdapter(adapter)
        return adapter
    }

    public fun RecyclerView.update(newItems: List<Any>) {
        // If no adapter is set or it is not a MultiTypeAdapter, the cast gives null and update
        // silently does nothing.
        val adapter = this.adapter as? MultiTypeAdapter
        adapter?.items = newItems
        // Every row is refreshed, since old and new lists are never compared.
        adapter?.notifyDataSetChanged()
    }
}
