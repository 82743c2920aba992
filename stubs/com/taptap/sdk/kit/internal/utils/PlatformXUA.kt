// Stand-in for the platform SDK's user-agent builder for its web pages.
package com.taptap.sdk.kit.internal.utils

import android.os.Build
import java.util.Locale

object PlatformXUA {

    fun getTrackUA(): String =
        "TapSDK (Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; ${Locale.getDefault().toLanguageTag()})"
}
