/*
 * Binds a leaderboard row by reading the model stored in the holder view's adapter_item tag, then
 * writing its name, rank text and rank color into the given views through the profile state.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.widget.TextView
import com.taptap.sdk.components.androidx.R
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.components.androidx.adapter.core.ViewModel

internal class RankLeaderBoardBinder(
    private val rankNameText: TextView,
    private val rankText: TextView,
    private val state: UserProfileState,
) : (DefaultViewHolder, List<*>) -> Unit {
    /**
     * Only the ViewModel type is checked at runtime; a missing tag, a different tag type or a null
     * model leaves every view unchanged.
     */
    override fun invoke(holder: DefaultViewHolder, items: List<*>) {
        (holder.itemView.getTag(R.id.adapter_item) as? ViewModel<UserProfileState.LeaderBoard, *>)
            ?.model?.let { leaderBoard ->
                rankNameText.text = leaderBoard.leaderboardName
                rankText.text = state.getRankText(leaderBoard)
                rankText.setTextColor(state.getRankTextColor(rankText.context, leaderBoard))
            }
    }
}
