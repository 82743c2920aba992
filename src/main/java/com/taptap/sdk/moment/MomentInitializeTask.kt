package com.taptap.sdk.moment

import android.app.Activity
import android.content.Context
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleCallbacks
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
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
    // Clears the previous receiver first, so running execute again does not stack a second one.
    manager.unRegisterReceiver()
    manager.registerReceiver { action: String?, extras ->
      val callback = TapTapMoment.tapMomentCallback ?: return@registerReceiver
      when (action) {
        "publish_success.moment.taptap.action" -> {
          MomentTracker.trackSuccess(
              "publish", TapMomentInternal.getCurrentPublishSessionId())
          callback.onCallback(10000, "")
        }
        "publish_fail.moment.taptap.action" -> {
          MomentTracker.trackFail(
              "publish", TapMomentInternal.getCurrentPublishSessionId(), errorCode = -1, errorMessage = "publish fail")
          callback.onCallback(10100, "")
        }
        "publish_cancel.moment.taptap.action" -> {
          MomentTracker.trackCancel(
              "publish", TapMomentInternal.getCurrentPublishSessionId())
          callback.onCallback(10200, "")
        }
        "login_success.moment.taptap.action" -> {
          // A missing extra gives null; a non-String value makes this cast throw.
          val access_token = extras["token"] as String?
          callback.onCallback(60000, access_token)
        }
        "appear.moment.taptap.action" -> {
          callback.onCallback(30000, "")
        }
        "disappear.moment.taptap.action" -> {
          callback.onCallback(30100, "")
        }
        "scene_event.moment.taptap.action" -> {
          val event_name = extras["event"] as String?
          callback.onCallback(70000, event_name)
        }
        "close_cancel.moment.taptap.action" -> {
          callback.onCallback(50000, "")
        }
        "close_confirm.moment.taptap.action" -> {
          callback.onCallback(50100, "")
        }
        else -> {}
      }
    }
  }

  override fun execute(context: Context, options: TapTapSdkOptions) {
    TapMomentInternal.setRegionType(options.region)
    TapMomentInternal.setClientId(options.clientId)
    TapTapMomentPlatform.init(context)
    TapActivityLifecycleTracker.registerActivityLifecycleCallbacks(
        object : TapActivityLifecycleCallbacks {
          // Sent on every resume of any tracked activity, not only moment screens.
          override fun onActivityResumed(activity: Activity) {
            val callback = TapTapMoment.tapMomentCallback ?: return
            callback.onCallback(600, "")
          }

          override fun onActivityPaused(activity: Activity) {
            val callback = TapTapMoment.tapMomentCallback ?: return
            callback.onCallback(500, "")
          }
        })
    registerBroadcast()
    // 40000 goes out once, here, so only a callback set before this task runs receives it.
    val callback = TapTapMoment.tapMomentCallback
    callback?.onCallback(40000, "")
    MomentTracker.trackInit()
  }
}
