package com.taptap.sdk.components.androidx.kdrawable.corners

interface KCorners {
    /**
     * Radius of all four corners, in px.
     */
    var radius: Int
}
