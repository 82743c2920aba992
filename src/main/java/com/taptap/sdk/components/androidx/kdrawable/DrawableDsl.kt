/*
 * Builds drawables through small factory functions: a LayerDrawable from given layers, ripples,
 * shapes and state lists from builder objects whose build().target is returned, and tinted copies.
 * The shape and state-list functions run the caller's block on the builder before building it.
 */
package com.taptap.sdk.components.androidx.kdrawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

@Suppress("FunctionName")
fun layerDrawable(vararg layers: Drawable): Drawable {
    // Layer order follows the arguments; the first is drawn at the bottom.
    return LayerDrawable(layers)
}

@Suppress("FunctionName")
fun rippleDrawable(
    @ColorInt color: Int,
    content: Drawable,
    mask: Drawable? = null
): Drawable {
    return KRippleDrawableBuilder(color, content, mask).build().target
}

@Suppress("FunctionName")
inline fun shapeDrawable(block: KGradientDrawable.() -> Unit): Drawable {
    val builder = KGradientDrawableBuilder(GradientDrawable())
    block(builder)
    return builder.build().target
}

@Suppress("FunctionName")
inline fun stateListDrawable(block: KStateListDrawable.() -> Unit): Drawable {
    val builder = KStateListDrawableBuilder(StateListDrawable())
    block(builder)
    return builder.build().target
}

/**
 * Creates a mutable copy of this drawable from its constant state and applies [init] to it.
 */
@Suppress("FunctionName")
fun Drawable._copy(init: Drawable.() -> Unit): Drawable {
    // Mutating the copy keeps later changes from reaching drawables that share its constant state.
    val drawable = this.constantState?.newDrawable()?.mutate()
    drawable?.apply(init)
    // Throws IllegalStateException when the drawable has no constant state.
    return checkNotNull(drawable)
}

fun tintDrawable(@ColorInt color: Int, drawable: Drawable?): Drawable? {
    return drawable?._copy { DrawableCompat.wrap(this) }?.let {
        DrawableCompat.setTint(it, color)
        return it
    }
}
