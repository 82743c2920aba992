package com.taptap.sdk.components.androidx.adapter.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var isExposureTriggered: Boolean = false
    private val bindActions = mutableListOf<(DefaultViewHolder, List<Any?>) -> Unit>()

    /**
     * Registers an action run on every bind, after the item's view model is tagged on itemView.
     */
    fun onBindViewHolder(action: (DefaultViewHolder, List<Any?>) -> Unit) {
        bindActions.add(action)
    }

    internal fun runBindActions(payloads: List<Any?>) {
        bindActions.forEach { it(this, payloads) }
    }
}
