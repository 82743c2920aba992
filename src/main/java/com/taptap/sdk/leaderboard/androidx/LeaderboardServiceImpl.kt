/*
 * Implements LeaderboardService for AndroidX fragments and is exposed through the @Service
 * annotation. showLeaderboard packs the leaderboard id and SDK user id into filter arguments. It
 * then builds a filter dialog that holds the callback and shows it on the activity hosting the
 * given fragment.
 */
package com.taptap.sdk.leaderboard.androidx

import androidx.fragment.app.Fragment
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.leaderboard.androidx.dialog.AndroidxLeaderboardFilterDialogFragment
import com.taptap.sdk.leaderboard.androidx.target.FragmentActivityTarget
import com.taptap.sdk.leaderboard.api.LeaderboardService
import com.taptap.sdk.leaderboard.data.model.LeaderboardFilterArguments
import com.taptap.sdk.servicemanager.annotation.Service

@Service
class LeaderboardServiceImpl : LeaderboardService {
    override fun showLeaderboard(
        fragment: Fragment,
        leaderboardId: String,
        sdkUserId: String,
        callback: LeaderboardCallback
    ) {
        // 创建参数并显示对话框
        val leaderboardFilterDialog = AndroidxLeaderboardFilterDialogFragment.newInstance(
            LeaderboardFilterArguments(
                leaderboardId,
                sdkUserId,
            ),
            callback
        )
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // call only works while the fragment has a host activity.
        val target = FragmentActivityTarget(fragment.requireActivity())
        leaderboardFilterDialog.show(target)
    }
}
