/*
 * Configures a drawable as an outlined shape: it applies a border stroke built from the context,
 * then the shared border corners.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable

internal class FollowButtonBorderShape(
    private val context: Context,
) : (KGradientDrawable) -> Unit {
    override fun invoke(shapeDrawable: KGradientDrawable) {
        shapeDrawable.stroke(FollowButtonBorderStroke(context))
        shapeDrawable.corners(FollowButtonBorderCorners)
    }
}
