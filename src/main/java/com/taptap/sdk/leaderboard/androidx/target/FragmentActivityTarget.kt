package com.taptap.sdk.leaderboard.androidx.target

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The activity a leaderboard dialog is shown on.
 */
class FragmentActivityTarget(activity: FragmentActivity) {
    val manager: FragmentManager = activity.supportFragmentManager
}
