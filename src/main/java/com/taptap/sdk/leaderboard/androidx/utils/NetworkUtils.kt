/*
 * Picks the leaderboard host from the isRND flag and the SDK region, and builds a Retrofit
 * LeaderboardApi client for a given base URL.
 */
package com.taptap.sdk.leaderboard.androidx.utils

import com.taptap.sdk.common.network.provideRetrofit
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.leaderboard.service.LeaderboardApi

internal object NetworkUtils {

    // isRND selects the test environment hosts instead of the production ones
    fun getBaseUrl(isRND: Boolean, sdkOptions: TapTapSdkOptions): String {
        return if (isRND) {
            // Each when is used as an expression, so it must cover every RegionType; adding a
            // region means adding a branch here.
            when (sdkOptions.region) {
                RegionType.CN -> "https://staging.east.example"
                RegionType.GLOBAL -> "https://staging.west.example"
            }
        } else {
            when (sdkOptions.region) {
                RegionType.CN -> "https://gateway.east.example"
                RegionType.GLOBAL -> "https://gateway.west.example"
            }
        }
    }

    /**
     * provideRetrofit builds the client from the URL and options, and Retrofit's create then makes
     * the LeaderboardApi implementation.
     */
    fun provideApiService(baseUrl: String, options: TapTapSdkOptions): LeaderboardApi {
        return provideRetrofit(baseUrl, options)
            .create(LeaderboardApi::class.java)
    }
}
