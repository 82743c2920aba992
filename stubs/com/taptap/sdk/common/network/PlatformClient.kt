// Stand-in for the platform SDK's HTTP plumbing, shared by provideRetrofit and TapHttp: the redirect to the
// stand-in server (setting `tapsdk.server`), the signed-in account's token, and the answer envelope.
package com.taptap.sdk.common.network

import com.taptap.sdk.common.network.throwable.TapNetworkException
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.login.TapTapLogin
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.io.IOException

internal object PlatformClient {

    /** Every request goes to `tapsdk.server` when it is set (path and query kept); [authorize] adds the token. */
    fun newBuilder(authorize: Boolean): OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        System.getProperty("tapsdk.server")?.toHttpUrl()?.let { server ->
            request.url(chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build())
        }
        val account = TapTapLogin.getCurrentTapAccount()
        if (authorize && account != null) request.header("Authorization", "Bearer ${account.accessToken.kid}")
        chain.proceed(request.build())
    }

    /** The `data` of a success envelope; an error envelope throws [TapNetworkException]. */
    fun unwrap(body: String): JsonElement {
        val envelope = try {
            TapJson.json.parseToJsonElement(body).jsonObject
        } catch (e: IllegalArgumentException) {
            throw IOException("Not a platform answer: $body", e)
        }
        val data = envelope["data"] ?: JsonNull
        if (envelope["success"]?.jsonPrimitive?.booleanOrNull == true) return data
        val err = data as? JsonObject ?: throw IOException("Not a platform error: $body")
        throw TapNetworkException(
            TapNetworkException.Err(
                err["code"]?.jsonPrimitive?.intOrNull ?: 0,
                err["msg"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                TapNetworkException.ApiErr(err["error"]?.jsonPrimitive?.contentOrNull.orEmpty()),
            )
        )
    }
}
