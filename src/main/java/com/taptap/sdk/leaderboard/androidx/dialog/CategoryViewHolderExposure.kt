package com.taptap.sdk.leaderboard.androidx.dialog

import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder

/**
 * Has the same (DefaultViewHolder) -> Unit shape as CategoryViewHolderInit.
 */
class CategoryViewHolderExposure : (DefaultViewHolder) -> Unit {
    override fun invoke(viewHolder: DefaultViewHolder) {
        // Category items need no exposure handling.
    }
}
