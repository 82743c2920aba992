// Stand-in for the platform SDK's HTTP client: reads an answer.
package com.taptap.sdk.kit.internal.http.hanlder

import com.taptap.sdk.common.network.PlatformClient
import kotlinx.serialization.json.JsonObject
import java.io.IOException

interface TapHttpParser<T> {
    fun parse(body: String): T

    /** Hands the envelope's data object to [block]; an error envelope throws TapNetworkException. */
    class SdkDefaultParser<T>(private val block: (JsonObject?) -> T?) : TapHttpParser<T> {
        override fun parse(body: String): T =
            block(PlatformClient.unwrap(body) as? JsonObject) ?: throw IOException("No data in: $body")
    }
}
