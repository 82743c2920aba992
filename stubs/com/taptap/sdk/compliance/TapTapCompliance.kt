// Stand-in for the platform SDK's compliance check: lets every signed-in player play (code 500).
package com.taptap.sdk.compliance

import android.app.Activity
import android.os.Handler
import android.os.Looper

object TapTapCompliance {

    private var callback: TapTapComplianceCallback? = null

    @JvmStatic
    fun registerComplianceCallback(callback: TapTapComplianceCallback) {
        this.callback = callback
    }

    /** Answers the registered callback on the main thread with 500 (may play) for [userId]. */
    @JvmStatic
    fun startup(activity: Activity, userId: String) {
        Handler(Looper.getMainLooper()).post {
            callback?.onComplianceResult(500, mapOf("user_id" to userId))
        }
    }
}
