// Stand-in for the platform SDK's activity lifecycle tracker: listeners hear the app's activities.
package com.taptap.sdk.base.utils.lifecycle

import android.app.Application
import com.taptap.sdk.kit.internal.TapTapKit

object TapActivityLifecycleTracker {

    fun registerActivityLifecycleCallbacks(callbacks: TapActivityLifecycleCallbacks) {
        (TapTapKit.context.applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
    }
}
