/*
 * Fills a state-list drawable with the white selected shape and the gray default shape; category
 * rows switch between them when CategoryBindAction sets itemView.isSelected.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import com.taptap.sdk.components.androidx.kdrawable.KStateListDrawable

internal class StateListInit(
    private val fragment: AndroidxLeaderboardFilterDialogFragment
) : (KStateListDrawable) -> Unit {
    override fun invoke(stateListDrawable: KStateListDrawable) {
        stateListDrawable.selectedState(SelectedStateDrawable(fragment))
        stateListDrawable.defaultState(DefaultStateDrawable(fragment))
    }
}
