/*
 * Configures a drawable as a filled shape: it sets a solid fill in the primary blue from the
 * context and applies the shared 18-radius solid corners.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.taptap.sdk.common.R
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable

internal class FollowButtonSolidShape(
    private val context: Context,
) : (KGradientDrawable) -> Unit {
    override fun invoke(shapeDrawable: KGradientDrawable) {
        // The color resource is turned into a color int at configuration time.
        shapeDrawable.setSolidColor(
            ContextCompat.getColor(
                context,
                R.color.tap_sdk_common_primary_tap_blue
            )
        )
        shapeDrawable.corners(FollowButtonSolidCorners)
    }
}
