// Stand-in for the platform SDK's network error: the server's error envelope as an exception.
package com.taptap.sdk.common.network.throwable

import java.io.IOException

/** [err]: the business [Err.code], the message [Err.msg] and the error key [ApiErr.err]. */
class TapNetworkException(val err: Err) : IOException(err.msg) {

    class Err(val code: Int, val msg: String, val apiErr: ApiErr)

    class ApiErr(val err: String)
}
