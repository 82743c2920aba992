/*
 * Binds the leaderboard row of the profile card. Its setup runs once per created view holder. It
 * picks the landscape or portrait views and registers a RankLeaderBoardBinder for the name and
 * rank. It also makes the drop-down icon open the leaderboard dialog through LeaderboardService.
 * When the player picks a leaderboard there, the choice goes to
 * UserProfileViewModel.selectLeaderboard. The state given to the constructor supplies the player
 * id for the dialog and the data for the binder.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import com.taptap.sdk.components.androidx.adapter.core.ViewModel
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.leaderboard.api.LeaderboardService
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileLeaderboardLandscapeBinding
import com.taptap.sdk.profile.androidx.databinding.ItemUserProfileLeaderboardPortraitBinding
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel
import com.taptap.sdk.servicemanager.ServiceManager
import com.taptap.sdk.components.androidx.R as ComponentsR

/**
 * The leaderboard row: name and rank (bound by [RankLeaderBoardBinder]); its drop-down icon opens
 * the leaderboard filter dialog, and the leaderboard chosen there becomes the row's.
 */
internal class LeaderboardItemViewModel(
    leaderBoard: UserProfileState.LeaderBoard,
    landscape: Boolean,
    state: UserProfileState,
    fragment: UserProfileFragment,
    viewModel: UserProfileViewModel,
) : ProfileItemViewModel<UserProfileState.LeaderBoard>(
    leaderBoard,
    landscape,
    R.layout.item_user_profile_leaderboard_landscape,
    R.layout.item_user_profile_leaderboard_portrait,
) {

    init {
        // The setup runs when a holder is created, not on each bind, so the click handler cannot
        // rely on this instance's own model.
        onCreateViewHolder { holder ->
            val (rankName, rankValue, dropdown) = if (landscape) {
                ItemUserProfileLeaderboardLandscapeBinding.bind(holder.itemView).run {
                    Triple(itemUserProfileLeaderboardRankName, itemUserProfileLeaderboardRankValue, ditemUserProfileLeaderboardDropdownIcon)
                }
            } else {
                ItemUserProfileLeaderboardPortraitBinding.bind(holder.itemView).run {
                    Triple(itemUserProfileLeaderboardRankName, itemUserProfileLeaderboardRankValue, ditemUserProfileLeaderboardDropdownIcon)
                }
            }
            // The binder gets the rank views together with the state captured at construction.
            holder.onBindViewHolder(RankLeaderBoardBinder(rankName, rankValue, state))
            dropdown.setDebounceClickListener {
                // The holder may since be bound to a newer row, so the current leaderboard is read
                // from its tag.
                val current = (holder.itemView.getTag(ComponentsR.id.adapter_item) as? ViewModel<*, *>)
                    ?.model as? UserProfileState.LeaderBoard ?: return@setDebounceClickListener
                // With no LeaderboardService registered, the tap does nothing; otherwise the
                // dialog gets the current row's leaderboard id and the state's player id.
                ServiceManager.getService(LeaderboardService::class.java)?.showLeaderboard(
                    fragment,
                    current.leaderboardId,
                    state.sdkUserId,
                    object : LeaderboardCallback {
                        // Only the chosen id is forwarded; the name from the dialog is not used
                        // here.
                        override fun onLeaderboardSelected(leaderboardId: String, leaderboardName: String) {
                            viewModel.selectLeaderboard(leaderboardId)
                        }
                    }
                )
            }
        }
    }
}
