/*
 * Builds a session id from the current GMT+8 date plus a random suffix.
 */
package com.taptap.sdk.leaderboard.utils

import java.util.Date
import java.util.TimeZone

object SessionUtils {
  fun generateSessionId():String {
    val date = Date()
    val timeZone = TimeZone.getTimeZone("GMT+8")
    return with(DateFormatUtils) {
      // Six date digits plus 12 random characters give an 18-character id.
      date.format("yyMMdd", timeZone = timeZone)
    }  + RandomUtils.generateRandomStr()
  }
}
