/*
 * Checks two pure parts of UserProfileState: how a leaderboard rank becomes text and colour, and
 * which item layouts calculateItems yields for each orientation. A null rank shows -- in the
 * secondary colour, rank 3 uses the top colour, and rank 4 the primary colour. calculateItems
 * returns header, game duration, achievement, leaderboard and follow button items in that order,
 * each using the layout for the given orientation.
 */
package com.taptap.sdk.profile

import com.taptap.sdk.profile.androidx.R
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileFragment
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileState
import com.taptap.sdk.profile.androidx.internal.ui.UserProfileState.LeaderBoard
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel
import com.taptap.sdk.profile.service.ProfileApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class UserProfileStateTest {

    /**
     * A fixed state shared by both tests. Its own leaderboard rank is null; the rank checks pass a
     * separate LeaderBoard instead.
     */
    private val state = UserProfileState(
        "op", UserProfileState.Header("A", ""), UserProfileState.GameDuration(1), UserProfileState.Achievement(1, 2),
        LeaderBoard("lb", "L", null), UserProfileState.Follow(false, false),
    )

    @Test
    fun rankTextAndColourStandOutForTheTopThreeAndGreyWhenUnranked() {
        val context = RuntimeEnvironment.getApplication()
        fun rank(rank: Long?) = LeaderBoard("lb", "L", rank).let {
            state.getRankText(it).toString() to state.getRankTextColor(context, it)
        }
        fun colour(id: Int) = context.getColor(id)
        assertEquals("--" to colour(R.color.user_profile_text_secondary), rank(null))
        assertEquals("3" to colour(R.color.user_profile_rank_top), rank(3))
        assertEquals("4" to colour(R.color.user_profile_text_primary), rank(4))
    }

    @Test
    fun itemsUseTheLayoutsOfTheScreenOrientation() {
        // The API proxy answers null to every call; building the items only needs a view model
        // instance, not any API answer.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileApi::class.java)) { _, _, _ -> null } as ProfileApi
        fun layouts(orientation: Int) = state.calculateItems(UserProfileFragment(), UserProfileViewModel(api), orientation)
            .map { it.layoutRes }
        // Orientation 0 gives the portrait layouts, and SCREEN_ORIENTATION_LANDSCAPE gives the
        // landscape ones, in the same item order.
        assertEquals(
            listOf(R.layout.item_user_profile_header_portrait, R.layout.item_user_profile_game_duration_portrait,
                R.layout.item_user_profile_achievement_portrait, R.layout.item_user_profile_leaderboard_portrait,
                R.layout.item_user_profile_follow_button_portrait),
            layouts(0),
        )
        assertEquals(
            listOf(R.layout.item_user_profile_header_landscape, R.layout.item_user_profile_game_duration_landscape,
                R.layout.item_user_profile_achievement_landscape, R.layout.item_user_profile_leaderboard_landscape,
                R.layout.item_user_profile_follow_button_landscape),
            layouts(UserProfileState.SCREEN_ORIENTATION_LANDSCAPE),
        )
    }
}
