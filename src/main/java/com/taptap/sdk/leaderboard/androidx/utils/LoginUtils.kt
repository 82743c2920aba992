/*
 * Tells whether a user is logged in by getting the login service from the service manager and
 * checking the current account's access token.
 */
package com.taptap.sdk.leaderboard.androidx.utils

import com.taptap.sdk.login.api.LoginService
import com.taptap.sdk.servicemanager.ServiceManager
import com.taptap.sdk.servicemanager.utils.ServiceManagerComponent

internal object LoginUtils {

    internal val isLogin: Boolean get() {
        return ServiceManagerComponent.run {
            val loginService: LoginService? by lazy {
                ServiceManager.getService(LoginService::class.java)
            }
            val currentTapAccount = loginService?.currentTapAccount
            // This is true only when an account exists and its token kid is not empty; a missing
            // service or account gives false.
            currentTapAccount != null && currentTapAccount.accessToken.kid.isNotEmpty()
        }
    }
}
