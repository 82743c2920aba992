package com.taptap.sdk.components.androidx.kdrawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet

interface KStateListDrawable {
    val target: StateListDrawable

    fun selectedState(drawable: () -> Drawable)

    fun defaultState(drawable: () -> Drawable)
}

/**
 * The default state is added last in build, so it matches only when no other state does.
 */
class KStateListDrawableBuilder(override val target: StateListDrawable) : KStateListDrawable {
    private var default: Drawable? = null

    override fun selectedState(drawable: () -> Drawable) {
        target.addState(KDrawableStates.Selected.value, drawable())
    }

    override fun defaultState(drawable: () -> Drawable) {
        default = drawable()
    }

    fun build(): KStateListDrawable = apply {
        default?.let { target.addState(StateSet.WILD_CARD, it) }
    }
}
