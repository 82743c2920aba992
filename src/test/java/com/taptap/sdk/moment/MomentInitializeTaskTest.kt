/*
 * Runs MomentInitializeTask for the GLOBAL region and checks both the moment host it sets and how
 * its local broadcast receiver turns actions into callback codes. A broadcast sent while no
 * callback is set produces nothing. Once a callback is set, login success, scene event and
 * disappear give 60000, 70000 and 30100, while an unknown action gives nothing. Codes arrive in
 * the order the broadcasts were sent.
 */
package com.taptap.sdk.moment

import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.moment.constant.Constant
import com.taptap.sdk.moment.legacy.utils.SimpleLocalBroadcastManager
import com.taptap.sdk.moment.wrapper.MomentHostUtils
import com.taptap.sdk.servicemanager.ServiceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MomentInitializeTaskTest {

    @Test
    fun receiverMapsKnownActionsToCodesAndIgnoresTheRest() {
        val app = RuntimeEnvironment.getApplication()
        TapTapKit.context = app
        ServiceManager.registerService(OpenLogService::class.java, OpenLogService())
        val codes = mutableListOf<String>()
        TapTapMoment.setCallback(null)
        MomentInitializeTask().execute(app, TapTapSdkOptions("cid", "tok", RegionType.GLOBAL, 0, false))
        // The GLOBAL region selects the international moment URL.
        assertEquals("https://intl.example", MomentHostUtils.getMomentUrl())
        val broadcasts = SimpleLocalBroadcastManager.getInstance()
        broadcasts.sendBroadcast(Constant.TAP_MOMENT_APPEAR_ACTION, emptyMap()) // no callback: dropped
        TapTapMoment.setCallback(object : TapTapMoment.TapTapMomentCallback {
            override fun onCallback(code: Int, msg: String?) {
                codes += "$code $msg"
            }
        })
        listOf(Constant.TAP_MOMENT_LOGIN_SUCCESS_ACTION, Constant.TAP_MOMENT_SCENE_EVENT_ACTION, "other.action",
            Constant.TAP_MOMENT_DISAPPEAR_ACTION).forEach { broadcasts.sendBroadcast(it, emptyMap()) }
        // Login success and scene event pass a null message, while disappear passes an empty one.
        assertEquals(listOf("60000 null", "70000 null", "30100 "), codes)
    }
}
