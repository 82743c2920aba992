/*
 * Shows the leaderboard dialog inside its own FragmentActivity, so it can be opened from any plain
 * Activity. createIntent turns LeaderboardDialogArguments into a JSON string and stores it in an
 * intent extra. onCreate applies the immersive window settings, reads that extra back with the
 * same Json, and shows the dialog fragment through a FragmentActivityTarget that wraps this
 * activity.
 */
package com.taptap.sdk.leaderboard.androidx.delegate

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.taptap.sdk.components.androidx.immersive.ImmersiveUtils
import com.taptap.sdk.leaderboard.androidx.dialog.AndroidxLeaderboardDialogFragment
import com.taptap.sdk.leaderboard.androidx.target.FragmentActivityTarget
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class LeaderboardDelegateActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveSettgings(window)

        val serializedArguments = intent.getStringExtra(EXTRA_ARGUMENTS)
        // If the extra is missing, no dialog is shown.
        if (serializedArguments != null) {
            // This decodes with the default Json instance, so its settings must match the encoding
            // done in createIntent.
            val arguments = Json.decodeFromString<LeaderboardDialogArguments>(serializedArguments)
            AndroidxLeaderboardDialogFragment.newInstance(arguments).show(FragmentActivityTarget(this))
        }
    }

    companion object {
        /**
         * Both createIntent and onCreate use this one key to write and read the extra.
         */
        const val EXTRA_ARGUMENTS = "extra_com_taptap_sdk_leaderboard_androidx_leaderboard"
        fun createIntent(activity: Activity, arguments: LeaderboardDialogArguments): Intent {
            val intent = Intent(activity, LeaderboardDelegateActivity::class.java)
            val serializedArguments = Json.encodeToString(arguments)
            intent.putExtra(EXTRA_ARGUMENTS, serializedArguments)
            return intent
        }
    }
}
