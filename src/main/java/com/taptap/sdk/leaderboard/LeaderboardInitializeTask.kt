/*
 * Runs as a startup task once the gid, database and login tasks have run. It stores the SDK
 * options in a shared companion field, loads the leaderboard factory and submits an "init"
 * tracking event. Any exception is logged and swallowed, so a failure here does not stop startup.
 */
package com.taptap.sdk.leaderboard

import android.content.Context
import android.util.Log
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.leaderboard.event.DefaultTrackEvent
import com.taptap.sdk.leaderboard.ui.LeaderboardFactoryProvider
import com.taptap.sdk.startup.annotation.Initialize
import com.taptap.sdk.startup.task.InitializeTask
import kotlin.properties.Delegates

/**
 * 排行榜+ 相关组件初始化
 */
@Initialize(
    dependsOn = [
        "com.taptap.sdk.gid.GidInitializeTask",
        "com.taptap.sdk.db.DBInitializeTask",
        "com.taptap.sdk.login.internal.LoginInitializeTask",
    ]
)
class LeaderboardInitializeTask : InitializeTask {

    override fun execute(context: Context, options: TapTapSdkOptions) {
        try {
            // Assigned before anything that can throw, so the options stay readable even when
            // loading the factory or tracking fails.
            sdkOptions = options
            val leaderboardFactory = LeaderboardFactoryProvider.getInstance()
            // 添加排行榜 SDK 初始化成功事件跟踪
            DefaultTrackEvent.Builder("init")
                .putArgs("func_name", "init")
                .build()
                .submit()
            Log.i(TAG, "Leaderboard factory loaded: ${leaderboardFactory.javaClass.simpleName}")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize leaderboard factory", e)
        }

    }

    companion object {
        private const val TAG = "Leaderboard"
        /**
         * With Delegates.notNull, reading this before execute has assigned it throws
         * IllegalStateException.
         */
        var sdkOptions: TapTapSdkOptions by Delegates.notNull()
    }
}
