/*
 * Reports the module's lifecycle events (init, start, success, fail, cancel) as business logs.
 * Each track method builds a string map that starts with func_name, and session_id except for
 * init, then merges the caller's params. It encodes the map to JSON and sends it under the single
 * key "args" through reportBizLog. If encoding fails, the text "json convert error" is sent
 * instead.
 */
package com.taptap.sdk.moment

import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.kit.internal.openlog.ITapOpenlog
import com.taptap.sdk.servicemanager.ServiceManager
import kotlinx.serialization.serializer

object MomentTracker {

    /**
     * Resolved lazily on first use from the service manager; the cast requires the registered
     * service to be an OpenLogService.
     */
    private val openLogService: OpenLogService by lazy {
        ServiceManager.getService(OpenLogService::class.java) as OpenLogService
    }

    /**
     * Obtained once, on the first report, with a fixed module name and version string.
     */
    private val loggerHelper: ITapOpenlog? by lazy {
        openLogService.obtainOpenlog("TapMoment", "4.8.1")
    }

    /**
     * Always writes a local log line first; if the openlog is null, the event is only logged
     * locally and never forwarded.
     */
    private fun reportBizLog(action: String, paramMap: Map<String, String> = emptyMap()) {
        TapLogger.logi("TapMomentLog", "reportBizLog: action=$action, params=$paramMap")
        loggerHelper?.reportBusinessLog(action, paramMap)
    }

    /**
     * Serializes the map to JSON, returning null if encoding fails.
     */
    private fun Map<String, String>.toJsonString(): String? {
        // Any exception is logged and turned into null, which every caller replaces with the "json
        // convert error" text.
        return try {
            val json = TapJson.json
            json.encodeToString(json.serializersModule.serializer<Map<String, String>>(), this)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", exception = e)
            null
        }
    }

    internal fun trackInit() {
        val params: MutableMap<String, String> = mutableMapOf(
            "func_name" to "init",
        )
        val args = params.toJsonString()
        // Init carries no session, so args holds only func_name.
        reportBizLog("init", mapOf("args" to (args ?: "json convert error")))
    }

    internal fun trackStart(funcName: String, sessionId: String, params: Map<String, String> = emptyMap()) {
        val mParams: MutableMap<String, String> = mutableMapOf(
            "func_name" to funcName,
            "session_id" to sessionId,
        )
        // Caller params are merged after the defaults, so a caller key "session_id" with value "x"
        // replaces the passed sessionId.
        mParams.putAll(params)
        val args = mParams.toJsonString()
        reportBizLog("start", mapOf("args" to (args ?: "json convert error")))
    }

    internal fun trackFail(
        funcName: String,
        sessionId: String,
        params: Map<String, String> = emptyMap(),
        errorCode: Int? = null,
        errorMessage: String? = null
    ) {
        val mParams: MutableMap<String, String> = mutableMapOf(
            "func_name" to funcName,
            "session_id" to sessionId,
        )
        mParams.putAll(params)
        // Error fields are added only when non-null and after the caller params, so they override
        // caller keys of the same name.
        errorCode?.let {
            mParams["error_code"] = it.toString()
        }
        errorMessage?.let {
            mParams["error_msg"] = it
        }
        val args = mParams.toJsonString()
        reportBizLog("fail", mapOf("args" to (args ?: "json convert error")))
    }

    internal fun trackSuccess(funcName: String, sessionId: String, params: Map<String, String> = emptyMap()) {
        val mParams: MutableMap<String, String> = mutableMapOf(
            "func_name" to funcName,
            "session_id" to sessionId,
        )
        mParams.putAll(params)
        val args = mParams.toJsonString()
        reportBizLog("success", mapOf("args" to (args ?: "json convert error")))
    }

    internal fun trackCancel(funcName: String, sessionId: String, params: Map<String, String> = emptyMap()) {
        val mParams: MutableMap<String, String> = mutableMapOf(
            "func_name" to funcName,
            "session_id" to sessionId,
        )
        mParams.putAll(params)
        val args = mParams.toJsonString()
        reportBizLog("cancel", mapOf("args" to (args ?: "json convert error")))
    }
}
