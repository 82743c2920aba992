/*
 * Sets the corner radius to 18, converted by toPx, and is passed as a shared corners configuration
 * function.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import com.taptap.sdk.components.androidx.kdrawable.corners.KCorners
import com.taptap.sdk.kit.internal.extensions.toPx

internal object FollowButtonSolidCorners : (KCorners) -> Unit {
    override fun invoke(corners: KCorners) {
        corners.radius = 18F.toPx()
    }

}
