/*
 * Styles the unselected row background as a gray surface fill with 8dp rounded corners, taking the
 * color from the fragment's context.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import androidx.core.content.ContextCompat
import com.taptap.sdk.base.utils.ui.TapDensityUtils
import com.taptap.sdk.common.R
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable

internal class DefaultShapeInit(
    private val fragment: AndroidxLeaderboardFilterDialogFragment
) : (KGradientDrawable) -> Unit {
    override fun invoke(shapeDrawable: KGradientDrawable) {
        // requireContext throws if the fragment is not attached, so this must run while the dialog
        // fragment is attached.
        shapeDrawable.setSolidColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.tap_sdk_extension_surface_gray
            )
        )
        shapeDrawable.setCornerRadius(TapDensityUtils.getDp(8))
    }
}
