// Stand-in for the platform SDK's image overlay helper: a colour gradient drawn over an image.
package com.taptap.sdk.common.utils

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

object GradientOverlayUtils {

    enum class GradientDirection(val orientation: GradientDrawable.Orientation) {
        TOP_TO_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
    }

    /** Draws [color] over the image, its alpha going from [startAlpha] to [endAlpha], with rounded corners. */
    fun addGradientOverlay(
        imageView: ImageView,
        color: Int,
        startAlpha: Float,
        endAlpha: Float,
        direction: GradientDirection,
        cornerRadius: Int,
    ) {
        fun withAlpha(alpha: Float) = (color and 0xFFFFFF) or ((alpha * 255).toInt() shl 24)
        imageView.foreground = GradientDrawable(direction.orientation, intArrayOf(withAlpha(startAlpha), withAlpha(endAlpha)))
            .apply { this.cornerRadius = cornerRadius.toFloat() }
    }
}
