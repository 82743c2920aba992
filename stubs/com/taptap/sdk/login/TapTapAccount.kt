// Stand-in for the platform SDK's signed-in account.
package com.taptap.sdk.login

data class TapTapAccount(
    val openId: String,
    val unionId: String,
    val name: String,
    val avatar: String,
    val accessToken: AccessToken,
)

/** The account's token; [kid] is what the network stand-ins send as `Bearer`. */
class AccessToken(val kid: String) {
    override fun toString(): String = kid
}
