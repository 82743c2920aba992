// Stand-in for the platform SDK's public start-up options, as the game shell builds them.
package com.taptap.sdk.core

/** [region]: 0 = CN, 1 = GLOBAL. */
class TapTapSdkOptions(val clientId: String, val clientToken: String, val region: Int) {
    var screenOrientation: Int = 0
    var enableLog: Boolean = false
}
