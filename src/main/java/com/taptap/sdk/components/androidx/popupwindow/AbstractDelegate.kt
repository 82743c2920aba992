/*
 * Base for popup content: subclasses must inflate a view and bind the
 * CommonPopupWindow.ViewHolder, while onCreateHolder is an optional no-op hook.
 */
package com.taptap.sdk.components.androidx.popupwindow

import android.view.LayoutInflater
import android.view.View

public abstract class AbstractDelegate {

    public abstract fun onCreateView(inflater: LayoutInflater): View

    public open fun onCreateHolder(holder: CommonPopupWindow.ViewHolder) {}

    public abstract fun onBindHolder(holder: CommonPopupWindow.ViewHolder)
}
