/*
 * Provides the AndroidX flavour of ILeaderboardFactory. Each createLeaderboardDialog call builds
 * an AndroidxLeaderboardDialogFragment from the given arguments and returns it only through the
 * ILeaderboardDialogFragment interface, so callers stay independent of the concrete fragment
 * class.
 */
package com.taptap.sdk.leaderboard.androidx

import com.taptap.sdk.leaderboard.androidx.dialog.AndroidxLeaderboardDialogFragment
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.ui.ILeaderboardDialogFragment
import com.taptap.sdk.leaderboard.ui.ILeaderboardFactory

/**
 * Androidx版本的排行榜工厂类
 * 
 * 实现ILeaderboardFactory接口，专门用于创建Androidx风格的排行榜组件
 */
class AndroidxLeaderboardFactory : ILeaderboardFactory {

    /**
     * 创建Androidx版本的排行榜对话框
     * 
     * 创建并返回一个AndroidxLeaderboardDialogFragment实例，用于显示排行榜对话框
     * 
     * @param arguments 排行榜对话框参数
     * @return AndroidxLeaderboardDialogFragment实例，可用于显示排行榜对话框
     */
    override fun createLeaderboardDialog(
        arguments: LeaderboardDialogArguments
    ): ILeaderboardDialogFragment {
        return AndroidxLeaderboardDialogFragment.newInstance(arguments)
    }
}
