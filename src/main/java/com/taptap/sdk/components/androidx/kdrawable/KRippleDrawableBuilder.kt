package com.taptap.sdk.components.androidx.kdrawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.ColorInt

class KRippleDrawableBuilder(
    @ColorInt private val color: Int,
    private val content: Drawable,
    private val mask: Drawable?
) {
    lateinit var target: RippleDrawable
        private set

    fun build(): KRippleDrawableBuilder = apply {
        target = RippleDrawable(ColorStateList.valueOf(color), content, mask)
    }
}
