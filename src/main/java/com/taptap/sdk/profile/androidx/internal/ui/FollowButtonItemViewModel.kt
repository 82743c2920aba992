/*
 * Renders the follow button of the profile card from the two follow flags and passes taps to the
 * profile view model. On each bind, it chooses one of three looks from isFollowing and isFollowed:
 * a shape, a label and a text color. It then applies them and sets a debounced click listener that
 * calls toggleFollow.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import androidx.core.content.ContextCompat
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.components.androidx.kdrawable.KGradientDrawable
import com.taptap.sdk.components.androidx.kdrawable.shapeDrawable
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileFollowButtonLandscapeBinding
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileFollowButtonPortraitBinding
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel

/**
 * The follow button: filled "Follow" when not following, outlined "Following", or outlined
 * "Mutual" when the player follows back. A tap follows or unfollows.
 */
internal class FollowButtonItemViewModel(
    follow: UserProfileState.Follow,
    landscape: Boolean,
    private val viewModel: UserProfileViewModel,
) : ProfileItemViewModel<UserProfileState.Follow>(
    follow,
    landscape,
    R.layout.item_user_profile_follow_button_landscape,
    R.layout.item_user_profile_follow_button_portrait,
) {

    override fun bindVH(viewHolder: DefaultViewHolder, payloads: List<Any>) {
        super.bindVH(viewHolder, payloads)
        // Without a model, the button stays as it was last bound, listener included.
        val follow = model ?: return
        val button = if (landscape) {
            ItemUserProfileFollowButtonLandscapeBinding.bind(viewHolder.itemView).itemUserProfileFollowBtn
        } else {
            ItemUserProfileFollowButtonPortraitBinding.bind(viewHolder.itemView).itemUserProfileFollowBtn
        }
        val context = button.context
        // The shape is a function given to shapeDrawable, which applies it to a KGradientDrawable.
        val shape: (KGradientDrawable) -> Unit
        val text: Int
        val textColor: Int
        // The order of cases matters: not following wins whatever isFollowed says. isFollowing
        // false with isFollowed true still shows Follow, and only both true gives Mutual.
        when {
            !follow.isFollowing -> {
                shape = FollowButtonSolidShape(context)
                text = R.string.user_profile_follow
                textColor = R.color.user_profile_follow_text
            }
            follow.isFollowed -> {
                shape = FollowButtonRoundedShape(context)
                text = R.string.user_profile_mutual
                textColor = R.color.user_profile_text_secondary
            }
            else -> {
                shape = FollowButtonBorderShape(context)
                text = R.string.user_profile_following
                textColor = R.color.user_profile_text_secondary
            }
        }
        // A new background drawable is built on every bind.
        button.background = shapeDrawable(shape)
        button.setText(text)
        button.setTextColor(ContextCompat.getColor(context, textColor))
        // Each bind replaces the previous listener; the tap only calls toggleFollow and does not
        // change the button itself.
        button.setDebounceClickListener { viewModel.toggleFollow() }
    }
}
