/*
 * Binds an option row from the RankState.Group.Leaderboard in its adapter tag. The name is set and
 * bolded when selected, and the radio image shows only for the selected option.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.taptap.sdk.components.androidx.R
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.components.androidx.adapter.core.ViewModel
import com.taptap.sdk.leaderboard.androidx.data.RankState

/**
 * Option 选中状态
 * @see [RankState.Group.Leaderboard]
 */
internal class OptionBindAction constructor(
    private val tvOptionName: TextView,
    private val radioButton: ImageView
) : (DefaultViewHolder, List<Any?>) -> Unit {
    override fun invoke(viewHolder: DefaultViewHolder, payloads: List<Any?>) {

        // Returns early and leaves the views as they were when the tag is not a ViewModel or its
        // model is null.
        val model = (viewHolder.itemView.getTag(R.id.adapter_item) as? ViewModel<*, *>)
            ?.model as RankState.Group.Leaderboard? ?: return

        // Unlike the category binder, this never sets itemView.isSelected, so row selection state
        // is not driven from here.
        tvOptionName.text = model.name
        tvOptionName.typeface = if (model.isSelected) {
            Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
        radioButton.visibility = if (model.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
