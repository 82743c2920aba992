/*
 * Checks the merge order of the tracking parameters written under the OpenLog tag: defaults first,
 * then the caller's map, then explicit error arguments. In the fail event, the map's session_id s2
 * replaces the passed s1, and errorCode -1 replaces the map's 9, while error_msg keeps the
 * caller's m.
 */
package com.taptap.sdk.moment

import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.servicemanager.ServiceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MomentTrackerTest {

    @Test
    fun callerParamsOverrideDefaultsAndErrorArgumentsOverrideCallerParams() {
        ServiceManager.registerService(OpenLogService::class.java, OpenLogService())
        MomentTracker.trackFail("publish", "s1", mapOf("session_id" to "s2", "error_code" to "9", "error_msg" to "m"), errorCode = -1)
        MomentTracker.trackInit()
        assertEquals(
            listOf(
                """TapMoment/4.8.1 fail {args={"func_name":"publish","session_id":"s2","error_code":"-1","error_msg":"m"}}""",
                """TapMoment/4.8.1 init {args={"func_name":"init"}}"""),
            ShadowLog.getLogsForTag("OpenLog").map { it.msg })
    }
}
