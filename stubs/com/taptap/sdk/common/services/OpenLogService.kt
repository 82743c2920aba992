// Stand-in for the platform SDK's business-log service: each report is written to the log.
package com.taptap.sdk.common.services

import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.openlog.ITapOpenlog

class OpenLogService {

    fun obtainOpenlog(module: String, version: String): ITapOpenlog? = object : ITapOpenlog {
        override fun reportBusinessLog(action: String, params: Map<String, String>) {
            TapLogger.logi("OpenLog", "$module/$version $action $params")
        }
    }
}
