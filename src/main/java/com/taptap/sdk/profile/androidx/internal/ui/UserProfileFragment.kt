/*
 * Shows a user's profile card as a fragment placed into the host activity's content view.
 * newInstance stores the arguments as JSON in the bundle, and onCreate decodes them. onViewCreated
 * attaches the list adapter, starts collecting the activity-scoped view model's state, then asks
 * it for the profile by open and union id. Each success adds tracking fields and diffs new list
 * items into the adapter, while an error finishes the hosting activity.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.taptap.sdk.components.androidx.adapter.core.ListAdapter
import com.taptap.sdk.components.androidx.adapter.core.into
import com.taptap.sdk.components.androidx.adapter.diff.calculateDiff
import com.taptap.sdk.components.androidx.extension.createViewModelLazy
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.extensions.isLandscape
import com.taptap.sdk.kit.internal.extensions.toPx
import com.taptap.sdk.profile.androidx.databinding.DialogFragmentUserProfileBinding
import com.taptap.sdk.profile.androidx.internal.base.BaseProfileFragment
import com.taptap.sdk.profile.androidx.internal.viewmodel.UserProfileViewModel
import com.taptap.sdk.profile.internal.ui.ActivityTarget
import com.taptap.sdk.profile.internal.ui.IUserProfileDialogFragment
import com.taptap.sdk.profile.internal.ui.UiState

import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class UserProfileFragment : BaseProfileFragment(), IUserProfileDialogFragment {

    companion object {
        private const val TAG = "com_taptap_sdk_leaderboard_androidx_user_profile_dialog_fragment"
        fun newInstance(arguments: UserProfileDialogArguments) = UserProfileFragment().apply {
            this.arguments = Bundle().apply {
                // This key must match the one read in onCreate, and the arguments are encoded with
                // the same Json instance used to decode them.
                putString("extra_com_taptap_sdk_leaderboard_androidx_user_profile", Json.encodeToString(arguments))
            }
        }
    }

    // ViewBinding
    private lateinit var binding: DialogFragmentUserProfileBinding

    // ViewModel, scoped to the hosting activity
    private val viewModel: UserProfileViewModel by createViewModelLazy(
        UserProfileViewModel::class,
        { requireActivity().viewModelStore },
        { UserProfileFactory() }
    )

    // Arguments
    private lateinit var dialogArgs: UserProfileDialogArguments

    // Adapter
    private lateinit var adapter: ListAdapter

    override val trackPage: String = "user_card"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args =
                it.getString("extra_com_taptap_sdk_leaderboard_androidx_user_profile")
            // dialogArgs is set only when this string is present, and loadData reads it, so the
            // fragment must be built through newInstance.
            if (args != null) {
                dialogArgs = Json.decodeFromString(args)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the width follows the orientation at that moment.
        applyWindowSize(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化RecyclerView
        adapter = ListAdapter().apply {
            // The adapter must exist before observers start, because updateUI writes into it on
            // the first emitted state.
            into(binding.rcv)
        }

        // 设置观察者
        setupObservers()

        // 加载用户信息
        loadData()
    }

    private fun applyWindowSize(view: View) {
        val rootViewLayoutParams = view.layoutParams
        // The width is 256 in landscape and 300 otherwise, converted to pixels by toPx, and the
        // height always wraps content.
        val width = if (isLandscape()) 256f else 300f
        rootViewLayoutParams.width = width.toPx()
        rootViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        view.layoutParams = rootViewLayoutParams
    }

    private fun setupObservers() {
        // 监听用户状态
        lifecycleScope.launch {
            // Collection lives in lifecycleScope, and the screen orientation option is read again
            // on each emission, not once.
            viewModel.userProfileState.collect { state ->
                updateUI(state, TapTapKit.sdkOptions.screenOrientation)
            }
        }
    }

    private fun loadData() {
        // 使用传入的参数加载用户信息
        viewModel.getUserProfile(
            openId = dialogArgs.openId,
            unionId = dialogArgs.unionId
        )
    }

    override fun show(target: ActivityTarget) {
        (target.manager as? FragmentManager)?.beginTransaction()?.apply {
            // The transaction runs only when the target's manager is a FragmentManager; otherwise
            // show does nothing.
            replace(android.R.id.content, this@UserProfileFragment, TAG)
            commit()
        }
    }

    override fun hide() {
        // Finishes the whole hosting activity instead of removing just this fragment.
        requireActivity().finish()
    }

    /**
     * The flag is inverted against isFollowing, so a user already followed gives "0" and one not
     * followed gives "1".
     */
    private fun hasFollowBtn(hasFollow: Boolean): String {
        return if (hasFollow) {
            "0"
        } else {
            "1"
        }
    }

    private fun updateUI(
        state: UiState<UserProfileState>,
        screenOrientation: Int
    ) {
        when (state) {
            is UiState.Success -> {
                // putAll overwrites these keys on each later success, so the tracking context
                // holds the latest user and follow flag.
                getTrackCtxMap().putAll(
                    mapOf(
                        "card_sdk_user_id" to state.data.sdkUserId,
                        "has_follow_btn" to hasFollowBtn(state.data.isFollowing)
                    )
                )
                // Items are rebuilt from the state for the current orientation and diffed against
                // the adapter's current list.
                adapter.calculateDiff(
                    newItems = state.data.calculateItems(
                        fragment = this,
                        viewModel = viewModel,
                        screenOrientation = screenOrientation
                    )
                )
            }

            is UiState.Error -> {
                // Any load error closes the card through hide, which finishes the activity.
                hide()
            }

            else -> {
                // loading
            }
        }
    }
}
