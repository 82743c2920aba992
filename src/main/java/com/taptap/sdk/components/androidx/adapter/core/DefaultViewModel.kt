/*
 * Builds and binds DefaultViewHolder items for a model, with optional init and exposure callbacks.
 * Creating a holder inflates the view through getHolderItemView, wraps it with
 * getViewHolder(View), then runs the init callback. Binding runs the exposure callback while the
 * holder's flag is unset, then defers to the inherited bind. Callbacks must be registered before
 * holders are created or bound to take effect.
 */
package com.taptap.sdk.components.androidx.adapter.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class DefaultViewModel<M : Any?> : ViewModel<M, DefaultViewHolder>,LifecycleViewModel {
    override var model: M? = null
    private var exposureView: ((DefaultViewHolder) -> Unit)? = null
    private var initView: ((DefaultViewHolder) -> Unit)? = null
    override var isFirstShown: Boolean = true

    override fun bindVH(viewHolder: DefaultViewHolder, payloads: List<Any>) {
        // The exposure callback fires only once per view holder
        if (!viewHolder.isExposureTriggered) {
            exposureView?.invoke(viewHolder)
            // The flag lives on the holder, not on this model.
            viewHolder.isExposureTriggered = true
        }
        super.bindVH(viewHolder, payloads)
    }

    /**
     * Subclasses can override this to return their own holder type.
     */
    open fun getViewHolder(v: View): DefaultViewHolder {
        return DefaultViewHolder(v)
    }

    override fun unBindVH(holder: DefaultViewHolder) {
        super.unBindVH(holder)
    }

    override fun getViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): DefaultViewHolder {
        return getViewHolder(getHolderItemView(parent, layoutInflater)).apply {
            // The label is needed because inside apply, this is the holder.
            this@DefaultViewModel.initView?.invoke(this)
        }
    }

    abstract fun getHolderItemView(parent: ViewGroup, layoutInflater: LayoutInflater): View

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    /**
     * Replaces any earlier callback and clears isFirstShown, which starts true.
     */
    open fun onCreateViewHolder(f: ((DefaultViewHolder) -> Unit)) {
        initView = f
        isFirstShown = false
    }

    open fun onExposure(f: ((DefaultViewHolder) -> Unit)) {
        exposureView = f
    }
}
