/*
 * Binds a category row from the RankState.Group stored in the item view's adapter tag, so that a
 * selected category shows a selected row background, a bold name and a visible indicator.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.taptap.sdk.components.androidx.R
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.components.androidx.adapter.core.ViewModel
import com.taptap.sdk.leaderboard.androidx.data.RankState

/**
 * Category 选中状态
 */
internal class CategoryBindAction constructor(
    private val tvCategoryName: TextView,
    private val selectedIndicator: View
) : (DefaultViewHolder, List<Any?>) -> Unit {
    override fun invoke(viewHolder: DefaultViewHolder, payloads: List<Any?>) {

        // Returns early and leaves the views unchanged when the tag is not a ViewModel or its
        // model is null.
        val model = (viewHolder.itemView.getTag(R.id.adapter_item) as? ViewModel<*, *>)
            ?.model as RankState.Group? ?: return

        // Setting isSelected makes the state-list background from CategoryViewHolderInit switch
        // between its selected and default drawables.
        viewHolder.itemView.isSelected = model.isSelected
        tvCategoryName.text = model.name
        tvCategoryName.typeface = if (model.isSelected) {
            Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        selectedIndicator.visibility = if (model.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
