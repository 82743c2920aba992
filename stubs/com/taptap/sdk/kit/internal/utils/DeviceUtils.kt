// Stand-in for the platform SDK's device helpers.
package com.taptap.sdk.kit.internal.utils

import android.content.Context

object DeviceUtils {

    /** The screen's [width, height] in pixels. */
    fun getDeviceSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}
