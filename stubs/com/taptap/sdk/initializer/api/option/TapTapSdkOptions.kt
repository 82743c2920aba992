// Stand-in for the platform SDK's options as its modules read them (converted from the public options).
package com.taptap.sdk.initializer.api.option

import com.taptap.sdk.initializer.api.model.RegionType

data class TapTapSdkOptions(
    val clientId: String,
    val clientToken: String,
    val region: RegionType,
    val screenOrientation: Int,
    val enableLog: Boolean,
)
