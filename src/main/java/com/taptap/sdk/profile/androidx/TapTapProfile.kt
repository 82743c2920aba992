/*
 * Public entry point that passes both IDs unchanged to the internal profile launcher.
 */
package com.taptap.sdk.profile.androidx

import com.taptap.sdk.profile.androidx.internal.TapProfileInternal

object TapTapProfile {

    /**
     * 显示用户资料页
     */
    @JvmStatic
    fun showProfile(openId: String = "", unionId: String = "") {
        TapProfileInternal.showProfile(openId, unionId)
    }
}
