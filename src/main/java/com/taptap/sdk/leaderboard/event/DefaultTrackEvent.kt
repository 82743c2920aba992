package com.taptap.sdk.leaderboard.event

import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.kit.internal.openlog.ITapOpenlog
import com.taptap.sdk.leaderboard.BuildConfig
import com.taptap.sdk.servicemanager.ServiceManager
import kotlinx.serialization.encodeToString

/**
 * A tracking event: an action and its arguments, reported as one JSON "args" value.
 */
class DefaultTrackEvent private constructor(
    private val action: String,
    private val args: Map<String, String>,
) {
    fun submit() {
        // Encoding errors are logged and replaced by a placeholder, so tracking never throws.
        val json = try {
            TapJson.json.encodeToString(args)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", exception = e)
            null
        }
        openlog?.reportBusinessLog(action, mapOf("args" to (json ?: "json convert error")))
    }

    class Builder(private val action: String) {
        private val args = LinkedHashMap<String, String>()

        // A null value leaves the key out.
        fun putArgs(key: String, value: String?): Builder = apply {
            if (value != null) args[key] = value
        }

        fun build(): DefaultTrackEvent = DefaultTrackEvent(action, args.toMap())
    }

    private companion object {
        /**
         * Resolved on the first report (after SDK init registers the service).
         */
        val openlog: ITapOpenlog? by lazy {
            ServiceManager.getService(OpenLogService::class.java)
                ?.obtainOpenlog("TapLeaderboard", BuildConfig.VERSION_NAME)
        }
    }
}
