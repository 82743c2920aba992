package com.taptap.sdk.leaderboard.androidx.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taptap.sdk.leaderboard.repository.LeaderboardRepository

/**
 * Makes the dialogs' LeaderboardViewModel over a LeaderboardRepository with the default api.
 */
internal class LeaderboardViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeaderboardViewModel(LeaderboardRepository()) as T
    }
}
