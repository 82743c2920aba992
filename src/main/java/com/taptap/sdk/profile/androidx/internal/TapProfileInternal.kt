/*
 * Builds the profile activity's intent from the two IDs and starts it from the kit's stored
 * context.
 */
package com.taptap.sdk.profile.androidx.internal

import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileActivity
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileDialogArguments

internal object TapProfileInternal {

    fun showProfile(openId: String = "", unionId: String = "") {
        val intent = UserProfileActivity.createIntent(UserProfileDialogArguments(openId, unionId))
        // createIntent adds FLAG_ACTIVITY_NEW_TASK, which lets startActivity work from a context
        // that is not an Activity.
        TapTapKit.context.startActivity(intent)
    }
}
