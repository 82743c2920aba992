// Stand-in for the platform SDK's Retrofit set-up: kotlinx-serialization over OkHttp, answers unwrapped from the envelope.
package com.taptap.sdk.common.network

import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.json.TapJson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

private val JSON = "application/json".toMediaType()

/** The converter sees the envelope's `data`; an error envelope fails the call with a TapNetworkException. */
fun provideRetrofit(baseUrl: String, options: TapTapSdkOptions): Retrofit {
    val client = PlatformClient.newBuilder(authorize = true).addInterceptor { chain ->
        val response = chain.proceed(chain.request())
        val data = PlatformClient.unwrap(response.body!!.string())
        response.newBuilder().code(200).body(data.toString().toResponseBody(JSON)).build()
    }.build()
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(TapJson.json.asConverterFactory(JSON))
        .build()
}
