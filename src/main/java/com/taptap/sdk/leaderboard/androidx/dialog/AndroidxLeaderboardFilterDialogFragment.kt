/*
 * Lets the user pick a leaderboard from two lists: groups on the left and the selected group's
 * leaderboards on the right. newInstance puts the arguments into the Bundle as JSON and keeps the
 * callback on the instance. onViewCreated attaches both adapters, starts collecting rankState and
 * asks the view model for the user's scores. Each RankState rebuilds both lists with
 * calculateDiff. onGroupSelected is internal so the group rows' click listener can reach it. A
 * leaderboard click records the choice in the view model, reports it to the callback and dismisses
 * the dialog.
 */
package com.taptap.sdk.leaderboard.androidx.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewHolder
import com.taptap.sdk.components.androidx.adapter.core.DefaultViewModel
import com.taptap.sdk.components.androidx.adapter.core.ListAdapter
import com.taptap.sdk.components.androidx.adapter.core.SameModel
import com.taptap.sdk.components.androidx.adapter.core.into
import com.taptap.sdk.components.androidx.adapter.diff.calculateDiff
import com.taptap.sdk.components.androidx.extension.createViewModelLazy
import com.taptap.sdk.kit.internal.callback.LeaderboardCallback
import com.taptap.sdk.leaderboard.androidx.R
import com.taptap.sdk.leaderboard.androidx.data.RankState
import com.taptap.sdk.leaderboard.androidx.databinding.DialogFragmentFilterBinding
import com.taptap.sdk.leaderboard.androidx.databinding.ItemFilterLeaderboardSelectedBinding
import com.taptap.sdk.leaderboard.androidx.target.FragmentActivityTarget
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderboardViewModel
import com.taptap.sdk.leaderboard.androidx.viewmodel.LeaderboardViewModelFactory
import com.taptap.sdk.leaderboard.data.model.LeaderboardFilterArguments
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Picks a leaderboard: the user's groups on the left, the selected group's leaderboards on the
 * right. The chosen one goes to the callback and the dialog closes.
 */
class AndroidxLeaderboardFilterDialogFragment : DialogFragment() {

    companion object {
        /**
         * Fragment-manager tag that show uses.
         */
        private const val TAG = "com_taptap_sdk_leaderboard_androidx_filter_dialog_fragment"
        /**
         * Bundle key shared by newInstance and onCreate.
         */
        private const val EXTRA_ARGUMENTS = "extra_com_taptap_sdk_leaderboard_androidx_filter"

        /**
         * Only the arguments go into the Bundle; the callback is set on this instance and is lost
         * if the system re-creates the fragment.
         */
        fun newInstance(args: LeaderboardFilterArguments, callback: LeaderboardCallback) =
            AndroidxLeaderboardFilterDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ARGUMENTS, Json.encodeToString(args))
                }
                this.callback = callback
            }
    }

    private lateinit var binding: DialogFragmentFilterBinding

    private lateinit var dialogArgs: LeaderboardFilterArguments

    // Not in the arguments: a dialog re-created by the system reports to no one.
    private var callback: LeaderboardCallback? = null

    private val viewModel: LeaderboardViewModel by createViewModelLazy(
        LeaderboardViewModel::class,
        { viewModelStore },
        { LeaderboardViewModelFactory() }
    )

    /**
     * Made with the fragment and attached in onViewCreated; the option click handler reads
     * optionAdapter.dataList to find the clicked leaderboard.
     */
    private val categoryAdapter = ListAdapter()

    private val optionAdapter = ListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        requireArguments().getString(EXTRA_ARGUMENTS)?.let {
            dialogArgs = Json.decodeFromString(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Full width, with the height fitted to the lists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches each adapter to its RecyclerView before any state arrives.
        categoryAdapter.into(binding.rvLeftCategories)
        optionAdapter.into(binding.rvRightItems)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rankState.collect { updateUI(it) }
        }
        // Both arguments go to the view model; the lists fill only when rankState emits.
        viewModel.getUserScores(dialogArgs.sdkUserId, dialogArgs.leaderboardId)
    }

    private fun updateUI(state: RankState) {
        // Copies each group with isSelected set only at selectedGroupIndex. With three groups and
        // index 1, only the second is flagged; with an out-of-range index, none is.
        categoryAdapter.calculateDiff(
            state.groups.mapIndexed { index, group ->
                FilterItem(
                    group.copy(isSelected = index == state.selectedGroupIndex),
                    R.layout.item_filter_category_selected
                ).apply {
                    onCreateViewHolder(CategoryViewHolderInit(this@AndroidxLeaderboardFilterDialogFragment))
                    onExposure(CategoryViewHolderExposure())
                }
            }
        )
        // getOrNull turns an out-of-range selectedGroupIndex into an empty right list instead of
        // an exception.
        val leaderboards = state.groups.getOrNull(state.selectedGroupIndex)?.leaderboards.orEmpty()
        optionAdapter.calculateDiff(
            leaderboards.map { leaderboard ->
                FilterItem(
                    leaderboard.copy(isSelected = leaderboard.id == state.selectedLeaderboardId),
                    R.layout.item_filter_leaderboard_selected
                ).apply {
                    onCreateViewHolder(::initOptionViewHolder)
                }
            }
        )
    }

    /**
     * Runs once per view holder. The click looks up the position when the row is tapped, so a
     * recycled holder reports its current row.
     */
    private fun initOptionViewHolder(viewHolder: DefaultViewHolder) {
        val itemBinding = ItemFilterLeaderboardSelectedBinding.bind(viewHolder.itemView)
        viewHolder.itemView.setOnClickListener {
            // No row (NO_POSITION) while the row is being removed.
            val leaderboard = optionAdapter.dataList.getOrNull(viewHolder.bindingAdapterPosition)?.model
            (leaderboard as? RankState.Group.Leaderboard)?.let { onLeaderboardSelected(it) }
        }
        viewHolder.onBindViewHolder(OptionBindAction(itemBinding.tvOptionName, itemBinding.radioButton))
    }

    internal fun onGroupSelected(index: Int) {
        viewModel.onGroupSelected(index)
    }

    /**
     * The view model is told first, then the callback (skipped when null, as after re-creation),
     * then the dialog closes.
     */
    private fun onLeaderboardSelected(leaderboard: RankState.Group.Leaderboard) {
        viewModel.onLeaderboardSelected(leaderboard.id)
        callback?.onLeaderboardSelected(leaderboard.id, leaderboard.name)
        dismiss()
    }

    /**
     * Adds the dialog to the target activity's fragment manager under TAG.
     */
    fun show(target: FragmentActivityTarget) {
        show(target.manager, TAG)
    }
}

/**
 * A row of the filter lists: [item] shown with [layoutRes].
 */
private class FilterItem<M : SameModel>(
    item: M,
    @LayoutRes override val layoutRes: Int
) : DefaultViewModel<M>() {
    /**
     * Stores the row's model, which the option click handler reads back through dataList.
     */
    init {
        model = item
    }

    /**
     * Inflated without attaching, since the RecyclerView adds the row itself.
     */
    override fun getHolderItemView(parent: ViewGroup, layoutInflater: LayoutInflater): View =
        layoutInflater.inflate(layoutRes, parent, false)
}
