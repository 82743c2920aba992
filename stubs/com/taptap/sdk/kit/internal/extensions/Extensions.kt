// Stand-in for the platform SDK's view and density helpers.
package com.taptap.sdk.kit.internal.extensions

import android.content.res.Configuration
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.taptap.sdk.kit.internal.TapTapKit

/** dp to pixels, rounded. */
fun Float.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun showToast(message: String) {
    Toast.makeText(TapTapKit.context, message, Toast.LENGTH_SHORT).show()
}

fun isLandscape(): Boolean =
    TapTapKit.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Ignores clicks that come within 500 ms of the last one handled. */
fun View.setDebounceClickListener(block: (View) -> Unit) {
    var next = Long.MIN_VALUE
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now >= next) {
            next = now + 500
            block(it)
        }
    }
}
