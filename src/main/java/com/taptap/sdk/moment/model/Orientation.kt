/*
 * The two orientations, portrait and landscape, in that order.
 */
package com.taptap.sdk.moment.model

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
