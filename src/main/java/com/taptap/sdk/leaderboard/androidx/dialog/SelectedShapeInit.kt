/*
 * Styles the selected row background with a solid white dialog color from the fragment's context;
 * no corner radius is set, unlike the default shape's 8dp.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import androidx.core.content.ContextCompat
import com.taptap.sdk.common.R
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable

internal class SelectedShapeInit(
    private val fragment: AndroidxLeaderboardFilterDialogFragment
) : (KGradientDrawable) -> Unit {
    override fun invoke(shapeDrawable: KGradientDrawable) {
        shapeDrawable.setSolidColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.tap_sdk_extension_dialog_white
            )
        )
    }
}
