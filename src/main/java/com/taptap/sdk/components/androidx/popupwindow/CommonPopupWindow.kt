package com.taptap.sdk.components.androidx.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A focusable popup, dismissed by a touch outside, whose content the [AbstractDelegate] creates,
 * sets up and binds once, when the popup is made.
 */
class CommonPopupWindow(context: Context, delegate: AbstractDelegate) : PopupWindow(
    context
) {

    class ViewHolder(val itemView: View, val popupWindow: CommonPopupWindow)

    init {
        contentView = delegate.onCreateView(LayoutInflater.from(context))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val holder = ViewHolder(contentView, this)
        delegate.onCreateHolder(holder)
        delegate.onBindHolder(holder)
    }
}
