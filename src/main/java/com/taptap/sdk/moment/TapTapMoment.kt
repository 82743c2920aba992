package com.taptap.sdk.moment

import android.content.Intent
import com.taptap.sdk.moment.legacy.utils.TapTapMomentPlatform

/**
 * Public entry of the moment module: opens the moment page and holds the game's callback, which
 * receives the codes of [com.taptap.sdk.moment.constant.Constant].
 */
object TapTapMoment {

    var tapMomentCallback: TapTapMomentCallback? = null
        private set

    @JvmStatic
    fun setCallback(callback: TapTapMomentCallback?) {
        tapMomentCallback = callback
    }

    /**
     * Starts a new publish session and shows the moment page; needs the init task to have run.
     */
    @JvmStatic
    fun open() {
        TapMomentInternal.startPublishSession()
        val context = TapTapMomentPlatform.getContext()
        context.startActivity(Intent(context, MomentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    interface TapTapMomentCallback {
        fun onCallback(code: Int, msg: String?)
    }
}
