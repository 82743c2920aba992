// Stand-in for the platform SDK's sign-in: signs in as a player of the stand-in server's data file.
package com.taptap.sdk.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.api.LoginService
import standin.server.PlatformData

/**
 * The setting `tapsdk.login` stands for the player's choice: unset = the data file's first player,
 * `cancel`, `fail`, or the openid of the player to sign in as.
 */
object TapTapLogin {

    private var account: TapTapAccount? = null

    internal val service = object : LoginService {
        override val currentTapAccount: TapTapAccount? get() = account
    }

    @JvmStatic
    fun getCurrentTapAccount(): TapTapAccount? = account

    @JvmStatic
    fun loginWithScopes(activity: Activity, scopes: Array<String>, callback: TapTapCallback<TapTapAccount>) {
        val choice = System.getProperty("tapsdk.login")
        Handler(Looper.getMainLooper()).post {
            if (choice == "cancel") return@post callback.onCancel()
            if (choice == "fail") return@post callback.onFail(TapTapException("Sign-in failed"))
            val players = PlatformData.load().players
            val player = if (choice.isNullOrEmpty()) players.first() else players.find { it.openid == choice }
                ?: return@post callback.onFail(TapTapException("No player with openid $choice"))
            val signedIn = TapTapAccount(player.openid, player.unionid, player.name, player.avatar, AccessToken(player.token))
            account = signedIn
            callback.onSuccess(signedIn)
        }
    }
}
