package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewModel
import com.taptap.sdk.components.androidx.adapter.core.SameModel
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel

/**
 * The profile of the player [sdkUserId] (the player's openid); each nested model is the model of
 * one item of the profile card.
 */
internal data class UserProfileState(
    val sdkUserId: String,
    val header: Header,
    val gameDuration: GameDuration,
    val achievement: Achievement,
    val leaderBoard: LeaderBoard,
    val follow: Follow,
) {
    val isFollowing: Boolean
        get() = follow.isFollowing

    /**
     * The card's items, in the landscape layouts when [screenOrientation] is
     * [SCREEN_ORIENTATION_LANDSCAPE], else in the portrait ones.
     */
    fun calculateItems(
        fragment: UserProfileFragment,
        viewModel: UserProfileViewModel,
        screenOrientation: Int,
    ): List<DefaultViewModel<out SameModel>> {
        val landscape = screenOrientation == SCREEN_ORIENTATION_LANDSCAPE
        return listOf(
            HeaderItemViewModel(header, landscape),
            GameDurationItemViewModel(gameDuration, landscape),
            AchievementItemViewModel(achievement, landscape),
            LeaderboardItemViewModel(leaderBoard, landscape, this, fragment, viewModel),
            FollowButtonItemViewModel(follow, landscape, viewModel),
        )
    }

    /**
     * The rank as a number, or "--" when the player has no score in the leaderboard.
     */
    fun getRankText(leaderBoard: LeaderBoard): CharSequence = leaderBoard.rank?.toString() ?: "--"

    /**
     * The top three ranks stand out, other ranks are plain text, no rank is grey.
     */
    fun getRankTextColor(context: Context, leaderBoard: LeaderBoard): Int {
        val rank = leaderBoard.rank
        val color = when {
            rank == null -> R.color.user_profile_text_secondary
            rank <= 3 -> R.color.user_profile_rank_top
            else -> R.color.user_profile_text_primary
        }
        return ContextCompat.getColor(context, color)
    }

    data class Header(val userName: String, val avatar: String) : SameModel

    data class GameDuration(val minutes: Long) : SameModel

    data class Achievement(val unlocked: Int, val total: Int) : SameModel

    data class LeaderBoard(
        val leaderboardId: String,
        val leaderboardName: CharSequence?,
        val rank: Long?,
    ) : SameModel

    /**
     * [isFollowing]: the signed-in player follows this one; [isFollowed]: this one follows back.
     */
    data class Follow(val isFollowing: Boolean, val isFollowed: Boolean) : SameModel

    companion object {
        /** Value of the SDK options' screen orientation for a landscape game (0 is portrait). */
        const val SCREEN_ORIENTATION_LANDSCAPE = 1
    }
}
