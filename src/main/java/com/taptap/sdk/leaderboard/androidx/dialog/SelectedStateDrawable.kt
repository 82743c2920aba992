/*
 * Each call builds a new selected-state drawable, shaped by SelectedShapeInit, for the selected
 * slot of StateListInit.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import android.graphics.drawable.Drawable
import com.taptap.sdk.components.androidx.kdrawable.shapeDrawable

internal class SelectedStateDrawable(
    private val fragment: AndroidxLeaderboardFilterDialogFragment
) : () -> Drawable {
    override fun invoke(): Drawable {
        return shapeDrawable(SelectedShapeInit(fragment))
    }
}
