package com.taptap.sdk.components.androidx.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content comes from an [AbstractDelegate]: the delegate creates the view, sets up
 * its holder, binds it with this dialog's arguments, and hears when the view is destroyed.
 */
class CommonDialog : DialogFragment() {

    class ViewHolder(val itemView: View)

    private lateinit var delegate: AbstractDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return delegate.onCreateView(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = ViewHolder(view)
        delegate.onCreateViewHolder(holder)
        delegate.onBindHolder(this, holder, arguments ?: Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate.onViewDestroyed()
    }

    companion object {
        fun newInstance(delegate: AbstractDelegate, arguments: Bundle = Bundle()) = CommonDialog().apply {
            this.delegate = delegate
            this.arguments = arguments
        }
    }
}
