/*
 * Formats a Date as text with a given pattern, locale and time zone.
 */
package com.taptap.sdk.leaderboard.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatUtils {
  fun Date.format(
      pattern: String = "yyMMdd",
      locale: Locale = Locale.getDefault(),
      timeZone: TimeZone = TimeZone.getTimeZone("GMT+8")
  ):String {
    return with(SimpleDateFormat(pattern, locale)) {
      // The zone must be set before formatting, or SimpleDateFormat uses the device default zone.
      this.timeZone = timeZone
      format(this@format)
    }
  }
}
