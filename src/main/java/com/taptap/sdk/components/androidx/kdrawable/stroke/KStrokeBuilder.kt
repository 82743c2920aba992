/*
 * Collects stroke width, color and dash settings, then applies them to the target GradientDrawable
 * in one setStroke call when build runs; until then assignments change nothing.
 */
package com.taptap.sdk.components.androidx.kdrawable.stroke

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Px

public class KStrokeBuilder(override val target: GradientDrawable) :
    KStroke {

    @Px
    override var width: Int = -1

    @ColorInt
    override var color: Int = -1

    @Px
    override var dashWidth: Float = -1f

    @Px
    override var dashGap: Float = -1f

    public fun build(): KStroke = apply {
        target.setStroke(width, color, dashWidth, dashGap)
    }
}
