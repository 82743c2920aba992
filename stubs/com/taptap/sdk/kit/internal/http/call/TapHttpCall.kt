// Stand-in for the platform SDK's HTTP client: runs a request off the main thread, with retries.
package com.taptap.sdk.kit.internal.http.call

import com.taptap.sdk.kit.internal.http.TapHttpRequest
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpParser
import com.taptap.sdk.kit.internal.http.hanlder.TapHttpRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TapHttpCall<T>(
    private val request: TapHttpRequest,
    private val parser: TapHttpParser<T>,
    private val retry: TapHttpRetry,
) {
    /** The parsed answer, or a failure carrying the error (a TapNetworkException for a server error). */
    suspend fun enqueueResult(): Result<T> = withContext(Dispatchers.IO) { attempt(0) }

    private suspend fun attempt(retries: Int): Result<T> {
        val result = runCatching { parser.parse(request.execute()) }
        val wait = result.exceptionOrNull()?.let { retry.delayBefore(retries, it) } ?: return result
        delay(wait)
        return attempt(retries + 1)
    }
}
