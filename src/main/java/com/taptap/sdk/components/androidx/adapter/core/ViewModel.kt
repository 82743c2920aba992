/*
 * Describes one RecyclerView row that holds a nullable model and a layout resource, builds its
 * holder through the factory, and offers bind and unbind hooks that do nothing by default.
 */
package com.taptap.sdk.components.androidx.adapter.core

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

interface ViewModel<M,VH : RecyclerView.ViewHolder> : ViewHolderFactory<VH> {

    fun bindVH(viewHolder: VH,payloads: List<Any>) {
    }

    fun unBindVH(viewHolder: VH) {
    }


    @get: LayoutRes
    val layoutRes: Int

    /**
     * The view type is the layout resource unless overridden, and the default setter throws away
     * any value assigned to it.
     */
    var itemViewType: Int
        get() = layoutRes
        set(_) {
        }

    var model: M?

    var isFirstShown:Boolean
}
