/*
 * Hosts a user profile fragment in an activity that closes when the user touches outside the
 * fragment's area. createIntent encodes the arguments as JSON in an extra, and onCreate decodes
 * them and installs the fragment. One second after creation, only the close button for the current
 * orientation is shown. dispatchTouchEvent records whether a gesture began outside the container,
 * and it swallows that whole gesture.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.extensions.invisible
import com.taptap.sdk.kit.internal.extensions.isLandscape
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.kit.internal.extensions.visible
import com.taptap.sdk.profile.androidx.databinding.ActivityUserProfileBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class UserProfileActivity: AppCompatActivity() {

    /**
     * Inflated once, on first access in onCreate, and every later access reuses the same views.
     */
    private val binding: ActivityUserProfileBinding by lazy {
        ActivityUserProfileBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If the extra is missing, no fragment is added and the container stays empty. replace
        // removes any fragment already in the container.
        intent.getStringExtra(EXTRA_ARGUMENTS)?.let {
            val arguments = Json.decodeFromString<UserProfileDialogArguments>(it)
            val userProfileFragment = UserProfileFragment.newInstance(arguments)
            supportFragmentManager.beginTransaction()
                .replace(binding.profileFragmentContainer.id, userProfileFragment)
                .commit()
        }

        // Runs in lifecycleScope, so the delayed button toggle is cancelled if the activity is
        // destroyed within the second.
        lifecycleScope.launch {
            delay(1000)
            // 延迟显示关闭按钮
            if (isLandscape()) {
                binding.profileLandscapeClose.visible()
                binding.profilePortraitClose.invisible()
            } else {
                binding.profileLandscapeClose.invisible()
                binding.profilePortraitClose.visible()
            }
        }

        with(binding.profileLandscapeClose) {
            setDebounceClickListener { finish() }
        }
        with(binding.profilePortraitClose){
            setDebounceClickListener { finish() }
        }
    }

    /**
     * Set only by an ACTION_DOWN outside the container and cleared by the next down, up or cancel,
     * so it lasts for exactly one gesture.
     */
    private var shouldConsumeTouch = false
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reset first, so the previous gesture's result never decides this one.
                shouldConsumeTouch = false
                // 计算 profileFragmentContainer 的范围
                val profileContainer = binding.profileFragmentContainer
                val containerLocation = IntArray(2)
                profileContainer.getLocationOnScreen(containerLocation)
                val startX = containerLocation[0]
                val startY = containerLocation[1]
                // Example: a container at (100, 200) sized 800x600 covers x 100..900 and y
                // 200..800.
                val endX = containerLocation[0] + profileContainer.width
                val endY = containerLocation[1] + profileContainer.height

                // 计算触摸点的位置
                val rootLocation = IntArray(2)
                window.decorView.getLocationOnScreen(rootLocation)
                // The touch point is relative to the window, so it is offset by the decor view's
                // screen position so it can be compared with the container's screen bounds. The
                // ranges are inclusive, so the right and bottom edges count as inside.
                val x = rootLocation[0] + ev.x.toInt()
                val y = rootLocation[1] + ev.y.toInt()

                // 如果触摸点不在 profileFragmentContainer 中，则请求 finish
                if (x in startX..endX && y in startY..endY) {
                    // do nothing.
                } else {
                    shouldConsumeTouch = true
                    // finish only requests closing and the activity stays on screen briefly, so
                    // returning true keeps this down event from reaching the fragment.
                    finish()
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                shouldConsumeTouch = false
            }
        }
        // Move events of an outside gesture are consumed here until its up or cancel arrives.
        return if (shouldConsumeTouch) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    companion object {
        /**
         * createIntent writes this key and onCreate reads it, so both sides must use this
         * constant.
         */
        const val EXTRA_ARGUMENTS = "extra_com_taptap_sdk_leaderboard_androidx_user_profile"

        fun createIntent(arguments: UserProfileDialogArguments): Intent {
            return Intent(TapTapKit.context, UserProfileActivity::class.java).apply {
                putExtra(EXTRA_ARGUMENTS, Json.encodeToString(arguments))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
