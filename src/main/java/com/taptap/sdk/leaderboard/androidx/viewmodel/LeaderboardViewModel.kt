/*
 * Exposes two state flows for a leaderboard screen: one carries the web page URL fetched from the
 * repository, the other holds rank groups plus the selected group and leaderboard. Both fetches
 * run in viewModelScope, so they are cancelled when the ViewModel is cleared. getUserScores
 * rebuilds the groups from the response and picks a group index that keeps the current tab when it
 * still holds the requested leaderboard. The selection methods only change the stored index or id
 * within the current state.
 */
package com.taptap.sdk.leaderboard.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.extensions.showToast
import com.taptap.sdk.kit.internal.utils.NetworkUtil
import com.taptap.sdk.leaderboard.androidx.data.RankState
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository
import com.taptap.sdk.leaderboard.ui.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LeaderboardViewModel(private val repository: LeaderboardRepository) : ViewModel() {
    /**
     * Starts as Loading and is only ever moved to Success in this class.
     */
    private val _webViewState = MutableStateFlow<UiState<String>>(UiState.Loading)
    val webViewState = _webViewState.asStateFlow()

    private val _rankState = MutableStateFlow(RankState())
    val rankState: StateFlow<RankState> = _rankState.asStateFlow()

    // Keeps the current group if it holds the leaderboard, otherwise picks the first group that does (or 0).
    private fun calculateGroupIndex(
        groups: List<RankState.Group>,
        leaderboardId: String,
        currentSelectedIndex: Int = -1
    ): Int {
        // Guards against the default -1 and against an index left over from a longer group list.
        if (currentSelectedIndex >= 0 && currentSelectedIndex < groups.size) {
            val currentGroup = groups[currentSelectedIndex]
            if (currentGroup.leaderboards.any { it.id == leaderboardId }) {
                return currentSelectedIndex
            }
        }

        // Example: with groups A=[x] and B=[y] and id y, index 1 is returned; if no group has the
        // id, indexOfFirst gives -1, which becomes 0.
        return groups.indexOfFirst { group ->
            group.leaderboards.any { it.id == leaderboardId }
        }.takeIf { it >= 0 } ?: 0
    }

    private fun showErrorToast(error: Throwable, fallbackMessage: String) {
        // Connectivity is checked first, so an offline device gets the no-network text whatever
        // the error type.
        val message = if (!NetworkUtil.isNetworkAvailable(TapTapKit.context)) {
            "当前无网络连接"
        } else {
            when (error) {
                is TapNetworkException -> error.err.msg
                else -> {
                    // Other errors show the caller's fallback text and return early, skipping the
                    // shared toast below.
                    showToast(fallbackMessage)
                    return
                }
            }
        }
        showToast(message)
    }

    fun getLeaderboardUrl(leaderboardId: String, collection: String) {
        viewModelScope.launch {
            val result = repository.getLeaderboardUrl(leaderboardId, collection)
            _webViewState.value = UiState.Success(result)
        }
    }

    fun getUserScores(sdkUserId: String, leaderboardId:String) {
        viewModelScope.launch {
            try {
                val response = repository.getUserScores(sdkUserId)
                // A leaderboard's score may be absent, so its rank and rankDisplay become null.
                val groups = response.groups.map { group ->
                    RankState.Group(
                        group.leaderboards.map { leaderboard ->
                            RankState.Group.Leaderboard(
                                leaderboard.id,
                                leaderboard.name,
                                leaderboard.score?.rank,
                                leaderboard.score?.rankDisplay,
                            )
                        },
                        group.name,
                    )
                }

                // update applies the change atomically, so the index is computed against the
                // selection current at write time.
                _rankState.update { currentState ->
                    currentState.copy(
                        groups = groups,
                        selectedGroupIndex = calculateGroupIndex(groups, leaderboardId, currentState.selectedGroupIndex),
                        selectedLeaderboardId = leaderboardId,
                    )
                }
            } catch (error: Throwable) {
                showErrorToast(error, "获取排行榜数据失败")
            }
        }
    }

    /**
     * The index is stored as given, with no range check.
     */
    fun onGroupSelected(index: Int) {
        _rankState.update {
            it.copy(selectedGroupIndex = index)
        }
    }

    fun onLeaderboardSelected(selectedLeaderboardId: String) {
        _rankState.update {
            it.copy(
                selectedLeaderboardId = selectedLeaderboardId
            )
        }
    }
}
