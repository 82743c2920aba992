package com.taptap.sdk.leaderboard.androidx.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder

/**
 * Selects the group of the clicked row; rows are in group order, so the position is the index.
 */
internal class CategoryClickListener(
    private val fragment: AndroidxLeaderboardFilterDialogFragment,
    private val viewHolder: DefaultViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = viewHolder.bindingAdapterPosition
        // NO_POSITION while the row is being removed.
        if (position != RecyclerView.NO_POSITION) {
            fragment.onGroupSelected(position)
        }
    }
}
