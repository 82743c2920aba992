/*
 * Resizes a view from the larger device edge. In portrait it fills the parent's width and gets a
 * computed height, and in landscape the two are swapped.
 */
package com.taptap.sdk.moment.wrapper

import android.view.View
import android.view.ViewGroup
import com.taptap.sdk.kit.internal.utils.DeviceUtils
import com.taptap.sdk.kit.internal.utils.dip
import com.taptap.sdk.moment.model.Orientation

object ViewSizeUtils {

    @JvmStatic
    fun update(view: View?, orientation: Orientation) {
        view ?: return

        val deviceSize = DeviceUtils.getDeviceSize(view.context)
        // The larger of the two reported values is used, so the size does not depend on which
        // index holds which edge. A non-positive value leaves the view unchanged.
        val maxEdge = deviceSize[0].coerceAtLeast(deviceSize[1])
        if (maxEdge <= 0) {
            return
        }

        when (orientation) {
            Orientation.PORTRAIT -> {
                view.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Example: a maxEdge of 2000 gives 1200 plus 84f.dip.
                    height = (maxEdge * 0.6).toInt() + 84f.dip
                }.also {
                    // Assigning layoutParams back makes the view apply the new size. Any other
                    // orientation reaches the else branch and changes nothing.
                    view.layoutParams = it
                }
            }
            Orientation.LANDSCAPE -> {
                view.layoutParams.apply {
                    width = (maxEdge * 0.6).toInt() + 84f.dip
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }.also {
                    view.layoutParams = it
                }
            }
            else -> Unit
        }
    }
}
