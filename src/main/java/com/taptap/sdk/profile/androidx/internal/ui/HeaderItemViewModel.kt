/*
 * Binds the header item of the profile card: the user name, the avatar image, and a second copy of
 * the avatar as a background with a gradient overlay in the card's background color. bindVH picks
 * the landscape or portrait binding to match the layout. It then passes the three views to show,
 * which does the same work for both orientations.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.components.androidx.extension.loadImageWithGradientOverlay
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileHeaderLandscapeBinding
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileHeaderPortraitBinding

/**
 * The card's header: avatar, the avatar again as a background fading into the card, user name;
 * the logo comes with the layout.
 */
internal class HeaderItemViewModel(
    header: UserProfileState.Header,
    landscape: Boolean,
) : ProfileItemViewModel<UserProfileState.Header>(
    header,
    landscape,
    R.layout.item_user_profile_header_landscape,
    R.layout.item_user_profile_header_portrait,
) {

    override fun bindVH(viewHolder: DefaultViewHolder, payloads: List<Any>) {
        super.bindVH(viewHolder, payloads)
        // Without a model, the views keep their previous contents.
        val header = model ?: return
        if (landscape) {
            // Both bindings expose views with the same names, so one show call serves both
            // layouts.
            ItemUserProfileHeaderLandscapeBinding.bind(viewHolder.itemView).run {
                show(header, itemUserProfileHeaderAvatarIv, itemUserProfileHeaderBackground, itemUserProfileHeaderUsername)
            }
        } else {
            ItemUserProfileHeaderPortraitBinding.bind(viewHolder.itemView).run {
                show(header, itemUserProfileHeaderAvatarIv, itemUserProfileHeaderBackground, itemUserProfileHeaderUsername)
            }
        }
    }

    private fun show(header: UserProfileState.Header, avatar: ImageView, background: ImageView, userName: TextView) {
        userName.text = header.userName
        // Glide.with(avatar) ties the load to the lifecycle of the view's host, and loading into
        // the same view replaces any earlier request; the placeholder shows until the image
        // arrives.
        Glide.with(avatar).load(header.avatar).placeholder(R.drawable.user_profile_avatar_placeholder).into(avatar)
        // The overlay uses the card's background color, so the background image fades into the
        // card.
        background.loadImageWithGradientOverlay(
            header.avatar,
            ContextCompat.getColor(background.context, R.color.user_profile_card_background)
        )
    }
}
