// Stand-in for the platform SDK's HTTP client for its modules' own hosts, over OkHttp.
package com.taptap.sdk.kit.internal.http

import com.taptap.sdk.common.network.PlatformClient
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class TapHttp private constructor(internal val client: OkHttpClient, internal val domain: String) {

    fun get(path: String): TapHttpRequest = TapHttpRequest(this, path)

    /** [module] and [version] go out in the User-Agent. */
    class Builder(private val module: String, private val version: String) {
        private var authorize = false
        private var domain = ""
        private val timeouts = LongArray(3)

        fun enableAuthorization() = apply { authorize = true }

        fun domain(domain: String) = apply { this.domain = domain }

        fun connectTimeout(millis: Long) = apply { timeouts[0] = millis }

        fun writeTimeout(millis: Long) = apply { timeouts[1] = millis }

        fun readTimeout(millis: Long) = apply { timeouts[2] = millis }

        fun build(): TapHttp {
            // A timeout that is never set is passed on as 0, which OkHttp takes as no timeout at
            // all rather than its default of 10 seconds.
            val client = PlatformClient.newBuilder(authorize)
                .connectTimeout(timeouts[0], TimeUnit.MILLISECONDS)
                .writeTimeout(timeouts[1], TimeUnit.MILLISECONDS)
                .readTimeout(timeouts[2], TimeUnit.MILLISECONDS)
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("User-Agent", "$module/$version").build())
                }
                .build()
            return TapHttp(client, domain)
        }
    }

    companion object {
        fun newBuilder(module: String, version: String) = Builder(module, version)
    }
}
