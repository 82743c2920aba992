// Stand-in for the platform SDK's HTTP client: one GET request with its queries and headers.
package com.taptap.sdk.kit.internal.http

import okhttp3.HttpUrl
import okhttp3.Request

class TapHttpRequest internal constructor(private val http: TapHttp, private val path: String) {

    private val url = HttpUrl.Builder().scheme("https").host(http.domain).encodedPath(path)
    private val request = Request.Builder()

    /** The delay in ms before retry number n (from 0), or null when no retry is left. */
    val backoffHandler: (Int) -> Long? = { retry -> if (retry < 2) 500L shl retry else null }

    fun addQuery(key: String, value: String) = apply { url.addQueryParameter(key, value) }

    fun addHeader(key: String, value: String) = apply { request.addHeader(key, value) }

    /** Sends the request and returns the answer's body, whatever its status. */
    internal fun execute(): String =
        http.client.newCall(request.url(url.build()).build()).execute().use { it.body!!.string() }
}
