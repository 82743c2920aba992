package com.taptap.sdk.components.androidx.kdrawable

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.taptap.sdk.components.androidx.kdrawable.corners.KCorners
import com.taptap.sdk.components.androidx.kdrawable.stroke.KStroke
import com.taptap.sdk.components.androidx.kdrawable.stroke.KStrokeBuilder

interface KGradientDrawable {
    val target: GradientDrawable

    fun setSolidColor(@ColorInt color: Int)

    fun setCornerRadius(@Px radius: Float)

    fun stroke(block: KStroke.() -> Unit)

    fun corners(block: KCorners.() -> Unit)
}

/**
 * Each setting goes to [target] at once; build returns the configured drawable.
 */
class KGradientDrawableBuilder(override val target: GradientDrawable) : KGradientDrawable {

    override fun setSolidColor(color: Int) {
        target.setColor(color)
    }

    override fun setCornerRadius(radius: Float) {
        target.cornerRadius = radius
    }

    override fun stroke(block: KStroke.() -> Unit) {
        KStrokeBuilder(target).apply(block).build()
    }

    override fun corners(block: KCorners.() -> Unit) {
        object : KCorners {
            override var radius: Int
                get() = target.cornerRadius.toInt()
                set(value) {
                    target.cornerRadius = value.toFloat()
                }
        }.block()
    }

    fun build(): KGradientDrawable = this
}
