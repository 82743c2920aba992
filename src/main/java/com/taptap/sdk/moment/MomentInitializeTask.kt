/*
 * Startup task, declared as depending on the gid, db and login tasks, that sets up moment support.
 * It stores the region and client id, initializes the platform, and forwards activity resume and
 * pause to the moment callback. It also registers a broadcast receiver that turns moment actions
 * into callback codes and tracking events. Every forward reads TapTapMoment.tapMomentCallback when
 * the event arrives, so events that arrive while it is null are dropped.
 */
package com.taptap.sdk.moment

import android.app.Activity
import android.content.Context
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleCallbacks
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.moment.constant.Constant
import com.taptap.sdk.moment.legacy.utils.SimpleLocalBroadcastManager
import com.taptap.sdk.moment.legacy.utils.TapTapMomentPlatform
import com.taptap.sdk.startup.annotation.Initialize
import com.taptap.sdk.startup.task.InitializeTask

@Initialize(
    dependsOn =
        [
            "com.taptap.sdk.gid.GidInitializeTask",
            "com.taptap.sdk.db.DBInitializeTask",
            "com.taptap.sdk.login.internal.LoginInitializeTask"])
internal class MomentInitializeTask : InitializeTask {

  private fun registerBroadcast() {
    val manager = SimpleLocalBroadcastManager.getInstance()
    manager.unRegisterReceiver()
    manager.registerReceiver { action: String?, extras ->
      val callback = TapTapMoment.tapMomentCallback ?: return@registerReceiver
      when (action) {
        Constant.TAP_MOMENT_PUBLISH_SUCCESS_ACTION -> {
          // Publish results are tracked under the current publish session id before the callback
          // fires.
          MomentTracker.trackSuccess(
              "publish", TapMomentInternal.getCurrentPublishSessionId())
          callback.onCallback(Constant.CALLBACK_CODE_PUBLISH_SUCCESS, "")
        }
        Constant.TAP_MOMENT_PUBLISH_FAIL_ACTION -> {
          MomentTracker.trackFail(
              "publish", TapMomentInternal.getCurrentPublishSessionId(), errorCode = -1, errorMessage = "publish fail")
          callback.onCallback(Constant.CALLBACK_CODE_PUBLISH_FAIL, "")
        }
        Constant.TAP_MOMENT_PUBLISH_CANCEL_ACTION -> {
          MomentTracker.trackCancel(
              "publish", TapMomentInternal.getCurrentPublishSessionId())
          callback.onCallback(Constant.CALLBACK_CODE_PUBLISH_CANCEL, "")
        }
        Constant.TAP_MOMENT_LOGIN_SUCCESS_ACTION -> {
          // The token is null when the key is missing, and a non-String value would throw
          // ClassCastException.
          val accessToken = extras["token"] as String?
          callback.onCallback(Constant.CALLBACK_CODE_LOGIN_SUCCESS, accessToken)
        }
        Constant.TAP_MOMENT_APPEAR_ACTION -> {
          callback.onCallback(Constant.CALLBACK_CODE_MOMENT_APPEAR, "")
        }
        Constant.TAP_MOMENT_DISAPPEAR_ACTION -> {
          callback.onCallback(Constant.CALLBACK_CODE_MOMENT_DISAPPEAR, "")
        }
        Constant.TAP_MOMENT_SCENE_EVENT_ACTION -> {
          // The event name comes from extras under "event" and is null when it is absent.
          val eventName = extras["event"] as String?
          callback.onCallback(Constant.CALLBACK_CODE_SCENE_EVENT, eventName)
        }
        Constant.TAP_MOMENT_CLOSE_CANCEL_ACTION -> {
          callback.onCallback(Constant.CALLBACK_CODE_ClOSE_CANCEL, "")
        }
        Constant.TAP_MOMENT_CLOSE_CONFIRM_ACTION -> {
          callback.onCallback(Constant.CALLBACK_CODE_ClOSE_CONFIRM, "")
        }
        else -> {}
      }
    }
  }

  override fun execute(context: Context, options: TapTapSdkOptions) {
    TapMomentInternal.setRegionType(options.region)
    TapMomentInternal.setClientId(options.clientId)
    TapTapMomentPlatform.init(context)
    // Resume and pause map to ON_RESUME and ON_STOP, so a pause is reported with the stop code.
    TapActivityLifecycleTracker.registerActivityLifecycleCallbacks(
        object : TapActivityLifecycleCallbacks {
          override fun onActivityResumed(activity: Activity) {
            val callback = TapTapMoment.tapMomentCallback ?: return
            callback.onCallback(Constant.CALLBACK_CODE_ON_RESUME, "")
          }

          override fun onActivityPaused(activity: Activity) {
            val callback = TapTapMoment.tapMomentCallback ?: return
            callback.onCallback(Constant.CALLBACK_CODE_ON_STOP, "")
          }
        })
    // The receiver is attached after the platform init and the lifecycle hook, all within this
    // single execute call.
    registerBroadcast()
    // Init success reaches only a callback set before execute runs, while trackInit is recorded
    // either way.
    val callback = TapTapMoment.tapMomentCallback
    callback?.onCallback(Constant.CALLBACK_CODE_INIT_SUCCESS, "")
    MomentTracker.trackInit()
  }
}
