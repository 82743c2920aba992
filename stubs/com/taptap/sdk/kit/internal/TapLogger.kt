// Stand-in for the platform SDK's logger: writes to the Android log.
package com.taptap.sdk.kit.internal

import android.util.Log

object TapLogger {

    fun logi(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun loge(tag: String, message: String? = null, exception: Throwable? = null) {
        Log.e(tag, message.orEmpty(), exception)
    }
}
