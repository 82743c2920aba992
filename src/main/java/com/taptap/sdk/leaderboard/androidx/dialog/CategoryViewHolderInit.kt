/*
 * Sets up each category row once. It finds the row's name and indicator views, then attaches a
 * click listener, a selected/default state-list background and the bind action that refreshes
 * those views on every bind.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import android.view.View
import android.widget.TextView
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.components.androidx.kdrawable.stateListDrawable
import com.taptap.sdk.leaderboard.androidx.R

class CategoryViewHolderInit(
    private val fragment: AndroidxLeaderboardFilterDialogFragment
) : (DefaultViewHolder) -> Unit {
    override fun invoke(viewHolder: DefaultViewHolder) {
        // Both views are looked up once here and handed to CategoryBindAction, so binding does no
        // further lookups.
        val selectedIndicator = viewHolder.itemView.findViewById<View>(R.id.selectedIndicator) as View
        val tvCategoryName = viewHolder.itemView.findViewById<View>(R.id.tvCategoryName) as TextView

        viewHolder.itemView.setOnClickListener(CategoryClickListener(fragment, viewHolder))
        viewHolder.itemView.background = stateListDrawable(StateListInit(fragment))
        viewHolder.onBindViewHolder(CategoryBindAction(tvCategoryName, selectedIndicator))
    }
}
