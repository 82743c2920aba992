/*
 * Builds a random 12-character string from ASCII letters and digits.
 */
package com.taptap.sdk.leaderboard.utils

object RandomUtils {
  fun generateRandomStr():String {
    val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
    return buildString {
      for (i in 1 .. 12) {
        // The index stays below 62 because Math.random() is below 1.
        append(chars[Math.floor(Math.random() * chars.size).toInt()])
      }
    }
  }
}
