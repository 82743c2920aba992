/*
 * Holds one player's profile page as a StateFlow of UiState. getUserProfile fills it from
 * ProfileApi, and selectLeaderboard and toggleFollow patch the loaded profile through
 * launchUpdate. Those two read the current Success state to find the player, so they do nothing
 * while the page is Loading or Error. Their results are merged into whatever Success state exists
 * when the response returns, and a failed request keeps the page and shows a toast. All requests
 * run in viewModelScope, so clearing the view model cancels them.
 */
package com.taptap.sdk.profile.androidx.internal.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.extensions.showToast
import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileState
import com.taptap.sdk.profile.data.response.UserProfileResponse
import com.taptap.sdk.profile.internal.ui.UiState
import com.taptap.sdk.profile.service.ProfileApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class UserProfileViewModel(private val api: ProfileApi) : ViewModel() {

    /**
     * Starts as Loading. getUserProfile replaces it with Success or Error, and launchUpdate only
     * rewrites a Success value.
     */
    private val _userProfileState = MutableStateFlow<UiState<UserProfileState>>(UiState.Loading)
    val userProfileState: Flow<UiState<UserProfileState>> = _userProfileState.asStateFlow()

    /**
     * Loads the profile; a failure (e.g. a user the server does not know) becomes [UiState.Error].
     */
    fun getUserProfile(openId: String, unionId: String) {
        viewModelScope.launch {
            // toState runs inside the try, so a failure while mapping the response also yields
            // Error. Calling again can turn an Error back into Success.
            _userProfileState.value = try {
                UiState.Success(api.getUserProfile(openId, unionId, null).toState())
            } catch (e: Exception) {
                UiState.Error
            }
        }
    }

    /**
     * Shows the shown player's rank in the leaderboard chosen in the filter dialog.
     */
    fun selectLeaderboard(leaderboardId: String) {
        // Asks again by the loaded openId, with an empty unionId and the chosen leaderboard id.
        // Only the leaderboard part of the answer is used.
        val sdkUserId = currentState()?.sdkUserId ?: return
        launchUpdate({ api.getUserProfile(sdkUserId, "", leaderboardId).leaderboard }) {
            copy(leaderBoard = UserProfileState.LeaderBoard(it.id, it.name, it.rank))
        }
    }

    /**
     * Follows the shown player, or unfollows when already following.
     */
    fun toggleFollow() {
        val state = currentState() ?: return
        // Follow or unfollow is chosen from isFollowing as read at call time. Both flags from the
        // response then replace the follow part of the profile.
        launchUpdate({ if (state.isFollowing) api.unfollow(state.sdkUserId) else api.follow(state.sdkUserId) }) {
            copy(follow = UserProfileState.Follow(it.isFollowing, it.isFollowed))
        }
    }

    /**
     * Null unless a profile has loaded, which turns both update methods into early returns.
     */
    private fun currentState() = (_userProfileState.value as? UiState.Success)?.data

    /**
     * Runs [request] and applies [change] to the profile shown then; a failure keeps the profile
     * and tells the user.
     */
    private fun <R> launchUpdate(request: suspend () -> R, change: UserProfileState.(R) -> UserProfileState) {
        viewModelScope.launch {
            try {
                val result = request()
                // update applies change to the value current when the response arrives. A
                // leaderboard result and a follow result landing close together therefore both
                // survive. If the page is no longer Success, the result is dropped.
                _userProfileState.update { state ->
                    if (state is UiState.Success) UiState.Success(state.data.change(result)) else state
                }
            } catch (e: Exception) {
                TapLogger.loge(TAG, "profile request failed", exception = e)
                showToast(TapTapKit.context.getString(R.string.user_profile_request_failed))
            }
        }
    }

    /**
     * openId becomes sdkUserId. The leaderboard and follow requests later send it back as the
     * player's openId.
     */
    private fun UserProfileResponse.toState() = UserProfileState(
        sdkUserId = openId,
        header = UserProfileState.Header(name, avatar),
        gameDuration = UserProfileState.GameDuration(playTimeMinutes),
        achievement = UserProfileState.Achievement(achievements.unlocked, achievements.total),
        leaderBoard = UserProfileState.LeaderBoard(leaderboard.id, leaderboard.name, leaderboard.rank),
        follow = UserProfileState.Follow(isFollowing, isFollowed),
    )

    private companion object {
        const val TAG = "UserProfileViewModel"
    }
}
