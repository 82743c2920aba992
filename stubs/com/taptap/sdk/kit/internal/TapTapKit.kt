// Stand-in for the platform SDK's shared state: the app context and the options TapTapSdk.init was given.
package com.taptap.sdk.kit.internal

import android.annotation.SuppressLint
import android.content.Context
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions

@SuppressLint("StaticFieldLeak")
object TapTapKit {
    lateinit var context: Context
    lateinit var sdkOptions: TapTapSdkOptions

    /** The test (RND) environment is never selected here. */
    val isRND: Boolean = false
}
