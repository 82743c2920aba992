// Stand-in for the platform SDK's HTTP client: when to try a request again.
package com.taptap.sdk.kit.internal.http.hanlder

import com.taptap.sdk.common.network.throwable.TapNetworkException

interface TapHttpRetry {
    /** The delay in ms before retry number [retry] after [error], or null for no retry. */
    fun delayBefore(retry: Int, error: Throwable): Long?

    /** Retries failed connections by [backoffHandler]; an answer from the server is never retried. */
    class SdkDefault(private val backoffHandler: (Int) -> Long?) : TapHttpRetry {
        override fun delayBefore(retry: Int, error: Throwable): Long? =
            if (error is TapNetworkException) null else backoffHandler(retry)
    }
}
