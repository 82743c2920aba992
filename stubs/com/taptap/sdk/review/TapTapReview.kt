// Stand-in for the platform SDK's store-review prompt: records and logs each request.
package com.taptap.sdk.review

import android.util.Log

object TapTapReview {

    /** How many times a review was asked for. */
    var requests = 0
        private set

    @JvmStatic
    fun openReview() {
        requests++
        Log.i("TapTapReview", "review requested ($requests)")
    }
}
