// Stand-in for the platform SDK's start-up check.
package com.taptap.sdk.initializer.api.check

import com.taptap.sdk.core.TapTapSdk

object TapSdkChecker {

    /** True once TapTapSdk.init has run. */
    fun checkInitialize(): Boolean = TapTapSdk.initialized
}
