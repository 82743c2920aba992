/*
 * Shows the achievement count as one formatted line in a profile card item. bindVH picks the
 * landscape or portrait binding to match the layout the base class chose, then fills the value
 * text from the unlocked and total counts.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileAchievementLandscapeBinding
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileAchievementPortraitBinding

/**
 * The player's achievements in this game, as unlocked/total.
 */
internal class AchievementItemViewModel(
    achievement: UserProfileState.Achievement,
    landscape: Boolean,
) : ProfileItemViewModel<UserProfileState.Achievement>(
    achievement,
    landscape,
    R.layout.item_user_profile_achievement_landscape,
    R.layout.item_user_profile_achievement_portrait,
) {

    override fun bindVH(viewHolder: DefaultViewHolder, payloads: List<Any>) {
        super.bindVH(viewHolder, payloads)
        // Without a model, the view keeps what it last showed.
        val achievement = model ?: return
        val value = if (landscape) {
            ItemUserProfileAchievementLandscapeBinding.bind(viewHolder.itemView).itemUserProfileAchievementValueText
        } else {
            ItemUserProfileAchievementPortraitBinding.bind(viewHolder.itemView).itemUserProfileAchievementValueText
        }
        // The unlocked and total counts fill the format string's two arguments in that order; for
        // example, 3 and 10 are passed as the first and second.
        value.text = value.context.getString(R.string.user_profile_achievement_value, achievement.unlocked, achievement.total)
    }
}
