/*
 * Configures a drawable as a rounded outlined shape: it applies a stroke built from the stored
 * context, then the shared rounded corners.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable

internal class FollowButtonRoundedShape(
    private val context: Context,
) : (KGradientDrawable) -> Unit {
    override fun invoke(shapeDrawable: KGradientDrawable) {
        shapeDrawable.stroke(FollowButtonRoundedStroke(context))
        shapeDrawable.corners(FollowButtonRoundedCorners)
    }
}
