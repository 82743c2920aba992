// Stand-in for the platform SDK's entry point: keeps the options, registers the services and runs the modules' init tasks.
package com.taptap.sdk.core

import android.app.Activity
import com.taptap.sdk.common.services.OpenLogService
import com.taptap.sdk.compliance.option.TapTapComplianceOptions
import com.taptap.sdk.initialize.Sdk_tap_leaderboard_TaskFactory
import com.taptap.sdk.initialize.Sdk_tap_moment_TaskFactory
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.login.TapTapLogin
import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.ServiceManager
import com.taptap.sdk.startup.task.Task
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions as KitOptions

object TapTapSdk {

    /** Each module's `@Service` class by the service it provides; a module that is not present is skipped. */
    private val moduleServices = mapOf(
        "com.taptap.sdk.leaderboard.api.LeaderboardService" to "com.taptap.sdk.leaderboard.androidx.LeaderboardServiceImpl",
    )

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
        moduleServices.forEach { (service, impl) -> registerByName(service, impl) }

        val tasks = Sdk_tap_leaderboard_TaskFactory().create() + Sdk_tap_moment_TaskFactory().create()
        val byClass = tasks.associateBy { it.clazz.name }
        val started = HashSet<String>()
        fun run(task: Task) {
            if (!started.add(task.clazz.name)) return
            // Dependencies on tasks of modules that are not present are skipped.
            task.dependsOn.mapNotNull { byClass[it] }.forEach { run(it) }
            task.clazz.getDeclaredConstructor().newInstance().execute(context, kitOptions)
        }
        tasks.forEach { run(it) }
        initialized = true
    }

    @Suppress("UNCHECKED_CAST")
    private fun registerByName(service: String, impl: String) {
        val serviceClass = try {
            Class.forName(service) as Class<Any>
        } catch (e: ClassNotFoundException) {
            return
        }
        ServiceManager.registerService(serviceClass, Class.forName(impl).getDeclaredConstructor().newInstance())
    }
}
