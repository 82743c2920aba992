/*
 * Configures a stroke one unit wide, converted by toPx, in the common gray color taken from the
 * context, for the outlined follow button.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.taptap.sdk.common.R
import com.taptap.sdk.components.androidx.kdrawable.stroke.KStroke
import com.taptap.sdk.kit.internal.extensions.toPx

internal class FollowButtonBorderStroke(
    private val context: Context
) : (KStroke) -> Unit {
    override fun invoke(stroke: KStroke) {
        stroke.width = 1F.toPx()
        // The color is looked up each time the stroke is configured, so the stored context must
        // still be usable then.
        stroke.color = ContextCompat.getColor(
            context,
            R.color.tap_sdk_common_gray_01
        )
    }
}
