// Stand-in for the platform SDK's density helper.
package com.taptap.sdk.kit.internal.utils

import com.taptap.sdk.kit.internal.extensions.toPx

/** dp to pixels. */
val Float.dip: Int get() = toPx()
