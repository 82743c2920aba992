/*
 * Builds the profile screen's view model with its network API, creating the Retrofit client at a
 * base URL chosen from TapTapKit's flag and SDK options.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taptap.sdk.common.network.provideRetrofit
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.leaderboard.androidx.utils.NetworkUtils
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel
import com.taptap.sdk.profile.service.ProfileApi

/**
 * Creates the [UserProfileViewModel] with a [ProfileApi] on the SDK's gateway.
 */
internal class UserProfileFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // TapTapKit's flag and options are read each time create runs, not when the factory is
        // made.
        val baseUrl = NetworkUtils.getBaseUrl(TapTapKit.isRND, TapTapKit.sdkOptions)
        val api = provideRetrofit(baseUrl, TapTapKit.sdkOptions).create(ProfileApi::class.java)
        // Returns this view model whatever modelClass is requested; the unchecked cast holds only
        // when callers ask for UserProfileViewModel.
        return UserProfileViewModel(api) as T
    }
}
