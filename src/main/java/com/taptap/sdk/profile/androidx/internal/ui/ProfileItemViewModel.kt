/*
 * Base for profile card items: it stores the model, picks the layout once at construction from the
 * landscape flag, and inflates that layout for each new holder.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewModel

/**
 * An item of the profile card: [item] shown with [landscapeLayout] when [landscape], else with
 * [portraitLayout].
 */
internal abstract class ProfileItemViewModel<M>(
    item: M,
    protected val landscape: Boolean,
    @LayoutRes landscapeLayout: Int,
    @LayoutRes portraitLayout: Int,
) : DefaultViewModel<M>() {

    init {
        model = item
    }

    /**
     * Fixed at construction, so a change of orientation needs new item instances.
     */
    @LayoutRes override val layoutRes: Int = if (landscape) landscapeLayout else portraitLayout

    override fun getHolderItemView(parent: ViewGroup, layoutInflater: LayoutInflater): View =
        layoutInflater.inflate(layoutRes, parent, false)
}
