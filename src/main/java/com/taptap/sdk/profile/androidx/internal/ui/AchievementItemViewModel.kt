package com.taptap.sdk.profile.androidx.internal.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewModel
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileAchievementLandscapeBinding
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileAchievementPortraitBinding

/**
 * The player's achievements in this game, as unlocked/total.
 */
internal class AchievementItemViewModel(
    achievement: UserProfileState.Achievement,
    private val landscape: Boolean,
) : DefaultViewModel<UserProfileState.Achievement>() {

    init {
        model = achievement
    }

    override val layoutRes: Int
        get() = if (landscape) R.layout.item_user_profile_achievement_landscape else R.layout.item_user_profile_achievement_portrait

    override fun getHolderItemView(parent: ViewGroup, layoutInflater: LayoutInflater): View = if (landscape) {
        ItemUserProfileAchievementLandscapeBinding.inflate(layoutInflater, parent, false).root
    } else {
        ItemUserProfileAchievementPortraitBinding.inflate(layoutInflater, parent, false).root
    }

    override fun bindVH(viewHolder: DefaultViewHolder, payloads: List<Any>) {
        super.bindVH(viewHolder, payloads)
        val achievement = model ?: return
        val value = if (landscape) {
            ItemUserProfileAchievementLandscapeBinding.bind(viewHolder.itemView).itemUserProfileAchievementValueText
        } else {
            ItemUserProfileAchievementPortraitBinding.bind(viewHolder.itemView).itemUserProfileAchievementValueText
        }
        value.text = value.context.getString(R.string.user_profile_achievement_value, achievement.unlocked, achievement.total)
    }
}
