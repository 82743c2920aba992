package com.taptap.sdk.leaderboard.androidx.data

import com.taptap.sdk.components.androidx.adapter.core.SameModel

/**
 * State of the filter dialog: the groups (left list), the group shown on the right and the
 * selected leaderboard.
 */
data class RankState(
    val groups: List<Group> = emptyList(),
    val selectedGroupIndex: Int = 0,
    val selectedLeaderboardId: String = "",
) {
    /**
     * [isSelected] is set only on the copies a list shows, never in the state itself.
     */
    data class Group(
        val leaderboards: List<Leaderboard>,
        val name: String,
        val isSelected: Boolean = false,
    ) : SameModel {
        override fun isSameItem(other: SameModel): Boolean = other is Group && other.name == name

        data class Leaderboard(
            val id: String,
            val name: String,
            val rank: Long?,
            val rankDisplay: String?,
            val isSelected: Boolean = false,
        ) : SameModel {
            override fun isSameItem(other: SameModel): Boolean = other is Leaderboard && other.id == id
        }
    }
}
