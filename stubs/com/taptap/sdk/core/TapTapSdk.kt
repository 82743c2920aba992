// Stand-in for the platform SDK's entry point: keeps the options, registers the services and runs the modules' init tasks.
package com.taptap.sdk.core

import android.app.Activity
import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.compliance.option.TapTapComplianceOptions
import com.taptap.sdk.initialize.Sdk_tap_leaderboard_TaskFactory
import com.taptap.sdk.initialize.Sdk_tap_moment_TaskFactory
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.leaderboard.androidx.LeaderboardServiceImpl
import com.taptap.sdk.leaderboard.api.LeaderboardService
import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.ServiceManager
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions as KitOptions

object TapTapSdk {

    internal var initialized = false
        private set

    @JvmStatic
    fun init(activity: Activity, options: TapTapSdkOptions, complianceOptions: TapTapComplianceOptions) {
        val context = activity.applicationContext
        val kitOptions = KitOptions(
            options.clientId,
            options.clientToken,
            RegionType.entries[options.region],
            options.screenOrientation,
            options.enableLog,
        )
        TapTapKit.context = context
        TapTapKit.sdkOptions = kitOptions
        ServiceManager.registerService(LoginService::class.java, TapTapLogin.service)
        ServiceManager.registerService(OpenLogService::class.java, OpenLogService())
        ServiceManager.registerService(LeaderboardService::class.java, LeaderboardServiceImpl())

        // The tasks depend only on other modules' tasks (gid, db, login), which are not present here.
        val tasks = Sdk_tap_leaderboard_TaskFactory().create() + Sdk_tap_moment_TaskFactory().create()
        tasks.forEach { it.clazz.getDeclaredConstructor().newInstance().execute(context, kitOptions) }
        initialized = true
    }
}
