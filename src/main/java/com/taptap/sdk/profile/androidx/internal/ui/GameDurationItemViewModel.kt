/*
 * Shows the play time item of the profile card. bindVH takes the model's minutes, splits them into
 * whole hours and remaining minutes, and writes the formatted text into the landscape or portrait
 * value view that matches the chosen layout.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileGameDurationLandscapeBinding
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileGameDurationPortraitBinding

/**
 * The player's play time in this game, as hours and minutes.
 */
internal class GameDurationItemViewModel(
    gameDuration: UserProfileState.GameDuration,
    landscape: Boolean,
) : ProfileItemViewModel<UserProfileState.GameDuration>(
    gameDuration,
    landscape,
    R.layout.item_user_profile_game_duration_landscape,
    R.layout.item_user_profile_game_duration_portrait,
) {

    override fun bindVH(viewHolder: DefaultViewHolder, payloads: List<Any>) {
        super.bindVH(viewHolder, payloads)
        // Without a model, the text keeps its previous value.
        val minutes = model?.minutes ?: return
        val value = if (landscape) {
            ItemUserProfileGameDurationLandscapeBinding.bind(viewHolder.itemView).itemUserProfileGameDurationValue
        } else {
            ItemUserProfileGameDurationPortraitBinding.bind(viewHolder.itemView).itemUserProfileGameDurationValue
        }
        // Integer division and remainder: 135 minutes gives 2 and 15, and 59 gives 0 and 59.
        value.text = value.context.getString(R.string.user_profile_game_duration_value, minutes / 60, minutes % 60)
    }
}
