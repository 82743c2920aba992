// Stand-in for the platform SDK's density helper.
package com.taptap.sdk.base.utils.ui

import com.taptap.sdk.kit.internal.extensions.toPx

object TapDensityUtils {

    /** [dp] in pixels. */
    fun getDp(dp: Int): Float = dp.toFloat().toPx().toFloat()
}
