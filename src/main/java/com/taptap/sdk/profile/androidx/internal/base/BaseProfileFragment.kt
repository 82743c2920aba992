package com.taptap.sdk.profile.androidx.internal.base

import androidx.fragment.app.Fragment
import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.profile.androidx.BuildConfig
import com.taptap.sdk.servicemanager.ServiceManager

/**
 * A profile page that reports a "page_view" log when it is left, with its [trackPage] and the
 * context the page collected in [getTrackCtxMap].
 */
internal abstract class BaseProfileFragment : Fragment() {

    abstract val trackPage: String

    private val trackCtxMap = mutableMapOf<String, String>()

    fun getTrackCtxMap(): MutableMap<String, String> = trackCtxMap

    override fun onPause() {
        super.onPause()
        ServiceManager.getService(OpenLogService::class.java)
            ?.obtainOpenlog("TapProfile", BuildConfig.VERSION_NAME)
            ?.reportBusinessLog("page_view", trackCtxMap + ("page" to trackPage))
    }
}
