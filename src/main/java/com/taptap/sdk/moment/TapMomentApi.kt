/*
 * Sets up one HTTP client for the moment service and a generic GET helper that returns decoded
 * results. The host depends on the region and on the kit's RND flag. It is read only when the lazy
 * client is first built, so a later region change does not move requests to another host. get
 * copies the query and header maps onto the request, attaches a parser that decodes the JSON body
 * into T, and runs the call with the default retry policy built from the request's backoff
 * handler.
 */
package com.taptap.sdk.moment

import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.http.TapHttp
import com.taptap.sdk.kit.internal.http.call.TapHttpCall
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpParser
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpRetry
import com.taptap.sdk.kit.internal.json.TapJson
import kotlinx.serialization.serializer

internal object TapMomentApi {

    val netApi: TapHttp by lazy {
        TapHttp.newBuilder("TapMoment", "4.8.1")
            .enableAuthorization()
            .domain(host)
            .connectTimeout(10 * 1000L)
            .writeTimeout(5 * 1000L)
            .readTimeout(5 * 1000L)
            .build()
    }

    /**
     * T must be reified so that serializer<T?>() can be resolved at each call site, and a reified
     * type parameter requires an inline function.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend inline fun <reified T> get(
        path: String,
        queryMap: Map<String, String>,
        headerMap: Map<String, String> = emptyMap()
    ): Result<T> {
        val param = netApi.get(path)
        queryMap.forEach {
            param.addQuery(it.key, it.value)
        }
        headerMap.forEach {
            param.addHeader(it.key, it.value)
        }
        // Decodes the response data into T; decoding errors are logged and yield null
        val parser = TapHttpParser.SdkDefaultParser(
            block = { jsonObject ->
                var data: T? = null
                if (jsonObject != null) {
                    try {
                        val json = TapJson.json
                        // The data is decoded as nullable T, so a JSON null becomes null instead
                        // of a decoding failure.
                        data = json.decodeFromJsonElement(json.serializersModule.serializer<T?>(), jsonObject)
                    } catch (e: Exception) {
                        // Any decoding exception is logged and then swallowed, so the block
                        // returns null rather than throwing.
                        TapLogger.loge("TapJson", exception = e)
                    }
                }
                data
            }
        )
        val retry = TapHttpRetry.SdkDefault(param.backoffHandler)
        val call = TapHttpCall(param, parser, retry)
        return call.enqueueResult()
    }

    private val host: String
        private get() {
            // Every region other than GLOBAL, including CN, uses the .cn hosts. For example,
            // GLOBAL with isRND false gives tapsdk.tapapis.com.
            return when (TapMomentInternal.regionType) {
                RegionType.GLOBAL -> {
                    if (TapTapKit.isRND) {
                        "tapsdk.api.xdrnd.com"
                    } else {
                        "tapsdk.tapapis.com"
                    }
                }

                else -> {
                    if (TapTapKit.isRND) {
                        "tapsdk.api.xdrnd.cn"
                    } else {
                        "tapsdk.tapapis.cn"
                    }
                }
            }
        }
}
