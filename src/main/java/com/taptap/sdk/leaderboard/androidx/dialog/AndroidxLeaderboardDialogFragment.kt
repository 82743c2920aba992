/*
 * Shows the leaderboard web page as a full-screen dialog fragment. newInstance puts the arguments
 * in the fragment's Bundle as JSON, and onCreate decodes them and sets up the save-image handler
 * with its permission launcher. When the device is online, onViewCreated collects the view model's
 * webViewState and asks for the page address. A Success state with an address builds a web view
 * with an interceptor chain and three JS bridge handlers; an empty address shows the empty tip
 * instead. webView holds the page so onDestroyView can destroy it, and dismissing the dialog
 * finishes the host activity unless that activity is being re-created.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.taptap.sdk.components.androidx.extension.createViewModelLazy
import com.taptap.sdk.components.androidx.webview.TapSDKWebViewFactory
import com.taptap.sdk.components.androidx.webview.inteceptor.RealChain
import com.taptap.sdk.components.androidx.webview.jsbridge.handler.SaveImageHandler
import com.taptap.sdk.kit.internal.utils.NetworkUtil
import com.taptap.sdk.leaderboard.androidx.databinding.DialogFragmentLeaderboardBinding
import com.taptap.sdk.leaderboard.androidx.databinding.LeaderboardViewEmptyTipsBinding
import com.taptap.sdk.leaderboard.androidx.target.FragmentActivityTarget
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderboardViewModel
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderboardViewModelFactory
import com.taptap.sdk.leaderboard.androidx.webview.BlockedUrlInterceptor
import com.taptap.sdk.leaderboard.androidx.webview.ShareHandler
import com.taptap.sdk.leaderboard.androidx.webview.UserProfileHandler
import com.taptap.sdk.leaderboard.androidx.webview.WebPageInterceptor
import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments
import com.taptap.sdk.leaderboard.ui.ILeaderboardDialogFragment
import com.taptap.sdk.leaderboard.ui.UiState
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The leaderboard page in a web view. It is the delegate activity's only content, so closing it
 * finishes that activity.
 */
internal class AndroidxLeaderboardDialogFragment : DialogFragment(), ILeaderboardDialogFragment {

    companion object {
        /**
         * Fragment-manager tag that show uses.
         */
        private const val TAG = "com_taptap_sdk_leaderboard_androidx_leaderboard_dialog_fragment"
        /**
         * Bundle key that both newInstance and onCreate use; if they differ, dialogArgs is never
         * set.
         */
        private const val EXTRA_ARGUMENTS = "extra_com_taptap_sdk_leaderboard_androidx_leaderboard"

        // Page actions, as the page names them in TapSDKApi.notice.
        private const val ACTION_SAVE_IMAGE = "saveImage"
        private const val ACTION_SHARE = "share"
        private const val ACTION_OPEN_USER_PROFILE = "openUserProfile"

        /**
         * The arguments go into the Bundle as a JSON string, so a fragment re-created by the
         * system decodes the same values in onCreate.
         */
        fun newInstance(arguments: LeaderboardDialogArguments) = AndroidxLeaderboardDialogFragment().apply {
            this.arguments = Bundle().apply {
                putString(EXTRA_ARGUMENTS, Json.encodeToString(arguments))
            }
        }
    }

    /**
     * Set in onCreateView, so showPage and showEmptyTips may only run after that.
     */
    private lateinit var binding: DialogFragmentLeaderboardBinding

    /**
     * Assigned only when the Bundle has EXTRA_ARGUMENTS; reading it before then throws
     * UninitializedPropertyAccessException, so the fragment must come from newInstance.
     */
    private lateinit var dialogArgs: LeaderboardDialogArguments

    /**
     * Scoped to this fragment's own viewModelStore, so the view model outlives configuration
     * changes with the fragment.
     */
    private val viewModel: LeaderboardViewModel by createViewModelLazy(
        LeaderboardViewModel::class,
        { viewModelStore },
        { LeaderboardViewModelFactory() }
    )

    /**
     * Made once in onCreate and registered in each page that showPage builds, so every page uses
     * the one permission launcher.
     */
    private lateinit var saveImageHandler: SaveImageHandler

    /**
     * Null until showPage runs; onDestroyView destroys the page and clears this field.
     */
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, with the default dialog theme (0).
        setStyle(STYLE_NO_TITLE, 0)
        // A missing string leaves dialogArgs unset.
        requireArguments().getString(EXTRA_ARGUMENTS)?.let {
            dialogArgs = Json.decodeFromString(it)
        }
        // The launcher must be registered before the activity is started, which is still the
        // case while the delegate activity creates this fragment.
        saveImageHandler = SaveImageHandler(ACTION_SAVE_IMAGE, requireContext().applicationContext).apply {
            setPermissionLauncher(createPermissionLauncher(requireActivity()))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window is laid out by then; MATCH_PARENT on both
        // sides fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked once: when offline, the address is never requested and the empty tip stays.
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            showEmptyTips()
            return
        }
        // Runs on the view's lifecycle, so collecting stops with the view; states other than
        // Success are ignored, and the container stays blank until one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.webViewState.collect { state ->
                if (state is UiState.Success) {
                    // An empty address means the page could not be had.
                    if (state.data.isEmpty()) showEmptyTips() else showPage(state.data)
                }
            }
        }
        // The result comes back only through webViewState, collected above.
        viewModel.getLeaderboardUrl(dialogArgs.leaderboardId, dialogArgs.collection)
    }

    private fun showPage(url: String) {
        val activity = requireActivity()
        val page = TapSDKWebViewFactory.create(activity)
            .applyTapSDKBasicSettings()
            .withDefaultWebViewClient(RealChain(listOf(WebPageInterceptor(), BlockedUrlInterceptor())))
            .withDefaultWebChromeClient()
            .registerJSBridgeHandler(saveImageHandler)
            .registerJSBridgeHandler(ShareHandler(ACTION_SHARE, activity.applicationContext))
            .registerJSBridgeHandler(UserProfileHandler(ACTION_OPEN_USER_PROFILE, activity))
            .build()
        // Clears the empty tip or an earlier page, so only one child shows.
        binding.webViewContainer.removeAllViews()
        binding.webViewContainer.addView(page)
        webView = page
        page.loadUrl(url)
    }

    private fun showEmptyTips() {
        // Cleared first so the tip is not added on top of a page or an earlier tip.
        binding.webViewContainer.removeAllViews()
        LeaderboardViewEmptyTipsBinding.inflate(layoutInflater, binding.webViewContainer, true)
    }

    override fun onDestroyView() {
        // Destroyed before super so the page is torn down while its container still exists.
        webView?.let { TapSDKWebViewFactory.Cleaner.destroy(it) }
        webView = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also called when the view goes with a re-created activity, which must stay.
        activity?.takeUnless { it.isChangingConfigurations }?.finish()
    }

    /**
     * Adds the dialog to the target activity's fragment manager under TAG.
     */
    fun show(target: FragmentActivityTarget) {
        show(target.manager, TAG)
    }
}
