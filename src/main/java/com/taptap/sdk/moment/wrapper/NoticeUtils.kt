/*
 * Requests notice info for a client from the feed reminder endpoint. getNoticeInfo builds an X-UA
 * value with encodeXua and appends it to the client_id query value, then sends the request through
 * TapMomentApi.get.
 */
package com.taptap.sdk.moment.wrapper

import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.moment.TapMomentApi
import com.taptap.sdk.moment.TapMomentInternal
import com.taptap.sdk.moment.legacy.entity.NoticeInfo
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class NoticeUtils private constructor() {

    companion object {

        private fun encodeXua(): String {
            // The CN region gets one package name and every other region gets the Intl one.
            // Language and country come from the default locale each time this is called.
            val prefix = "V=1&PN=" + when (TapMomentInternal.regionType) {
                RegionType.CN -> "itkMoments"
                else -> "itkMomentsIntl"
            } + "&VN_CODE=408010000&VN=4.8.1"
            // The whole string is URL-encoded as UTF-8, so its own & and = characters cannot split
            // the outer query.
            return URLEncoder.encode(prefix +
                    "&LANG=${Locale.getDefault()
                        .language}&LOC=${Locale.getDefault().country}", "UTF-8")
        }

        suspend fun getNoticeInfo(clientId: String): Result<NoticeInfo> {
            // If encoding throws, X-UA is dropped and only the bare client id is sent.
            val xuaStr = try {
                "&X-UA=" + encodeXua()
            } catch (e: UnsupportedEncodingException) {
                ""
            }
            // X-UA travels inside the client_id value rather than as its own key, for example
            // "abc&X-UA=V%3D1...".
            return TapMomentApi.get<NoticeInfo>(
                "/feed/v1/reminder-with-user",
                mapOf("client_id" to clientId + xuaStr)
            )
        }
    }
}
