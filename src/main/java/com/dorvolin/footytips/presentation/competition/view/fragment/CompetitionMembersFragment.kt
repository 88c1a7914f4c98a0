/*
 * Shows a competition's members in a list, with admin-only controls for searching, filtering,
 * swiping items and submitting changes. The view model is taken from the host activity when there
 * is one. The adapter and swipe helper are built in onCreate, so they outlive each view.
 * Competition data comes first: renderCompetition records whether the user is admin, toggles the
 * admin controls, and only then starts observing member pages and member state, so renderMembers
 * and renderState always see the admin flag already set. A state with a result triggers a summary
 * dialog, and canLeave works with onDialogAction to hold back leaving the screen while changes are
 * unsaved.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import animation.FadeItemAnimator
import butterknife.OnClick
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel
import com.dorvolin.footytips.presentation.competition.view.adapter.MembersAdapter
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment.DialogBuilder
import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel
import suggestion.MembersStateModel
import suggestion.MemberModel
import paging.PagingModel2 as PagingModel
import databinding.FragmentCompetitionMembersBinding
import extensions.hide
import extensions.show
import livedata.bind
import swipe.SwipeCallback

class CompetitionMembersFragment : Hilt_CompetitionMembersFragment<FragmentCompetitionMembersBinding>() {

    private lateinit var viewModel: CompetitionViewModel

    private var membersAdapter: MembersAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Set when the unsaved changes dialog was opened by an attempt to leave this screen.
     */
    private var awaitingDiscard: Boolean = false

    /**
     * Set once the user confirms the unsaved changes dialog while leaving; after that canLeave
     * lets navigation through even if unsaved changes remain.
     */
    private var discardConfirmed: Boolean = false

    /**
     * Copied from the latest competition data; it decides the admin controls, swiping, filter
     * button visibility and the paid column in the adapter.
     */
    private var isAdmin: Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCompetitionMembersBinding {
        return FragmentCompetitionMembersBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     *  Can user navigate to another screen.
     *  Verify if unsaved changes exist.
     */
    fun canLeave(): Boolean {
        // Blocks navigation and asks first; the answer comes back through onDialogAction, which
        // calls goToNextPage once discarding is confirmed.
        if (viewModel.hasUnsavedChanges && !discardConfirmed) {
            awaitingDiscard = true
            showUnsavedChangesDialog()
            return false
        }
        return true
    }

    @OnClick(R.id.submitBtn)
    fun onClickSubmit() {
        viewModel.submit()
    }

    @OnClick(R.id.filterButton)
    fun onClickFilter() {
        MemberFiltersFragment().show(childFragmentManager, "filterDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scope the view model to the host activity when there is one
        val activity = this.activity
        // An activity-scoped provider hands the same CompetitionViewModel to every fragment of
        // that activity that asks for it; without an activity the model lives only as long as this
        // fragment.
        val provider: ViewModelProvider = if (activity != null) {
            ViewModelProvider(activity)
        } else {
            ViewModelProvider(this)
        }
        val vm: CompetitionViewModel = provider[CompetitionViewModel::class.java]
        viewModel = vm

        // Created once per fragment rather than once per view, so onDestroyView must detach both
        // from the old RecyclerView.
        membersAdapter = MembersAdapter(context, vm, true)
        val touchCallback: SwipeCallback = SwipeCallback(context, membersAdapter)
        itemTouchHelper = ItemTouchHelper(touchCallback)
    }

    override fun onDestroyView() {
        // Detaching the adapter and the swipe helper keeps these long-lived objects from holding
        // on to the destroyed view.
        binding?.recyclerView?.run {
            adapter = null
        }
        itemTouchHelper?.attachToRecyclerView(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        analytics.track(AnalyticsEvent("competitions", "members"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = FadeItemAnimator()
            // The swipe helper is not attached here; renderCompetition attaches it only for
            // admins.
            adapter = membersAdapter
        }

        // Member observers are registered from renderCompetition, not here, so every page is
        // rendered with isAdmin already known.
        bind(viewModel.getCompetitionData(), viewLifecycleOwner) { renderCompetition(it) }

        val ctrl = requireBinding().adminControlsView
        ctrl.run {
            setSearchListener { openMemberSearch() }
            setPresenter(viewModel)
        }
    }

    private fun observeViewModel() {
        // Runs on every competition update, so old observers are removed first; otherwise each
        // page and state would be rendered once per earlier update.
        viewModel.memberPage.removeObservers(viewLifecycleOwner)
        viewModel.memberState.removeObservers(viewLifecycleOwner)
        viewModel.memberPage.observe(viewLifecycleOwner) { renderMembers(it) }
        viewModel.memberState.observe(viewLifecycleOwner) { renderState(it) }
    }

    private fun renderCompetition(model: CompetitionAdminModel) {
        isAdmin = model.admin
        binding?.run {
            adminControlsView.isVisible = isAdmin
            // Attaching null detaches the helper, so non-admins cannot swipe members.
            itemTouchHelper?.attachToRecyclerView(if (isAdmin) recyclerView else null)
            // A missing member state counts as not loading, so an admin sees the filter button
            // straight away.
            val loading = viewModel.memberState.value?.isLoading ?: false
            filterButton.isVisible = isAdmin && !loading
        }
        observeViewModel()
    }

    private fun renderMembers(page: PagingModel<MemberModel>) {
        binding?.adminControlsView?.run {
            // An empty page shows loading in the admin controls, while the empty view shows only
            // when nothing more can be fetched: isEmpty true with hasMore true shows loading and
            // keeps the empty view hidden.
            if (page.isEmpty) {
                showLoading()
            } else {
                setCount(page.total)
            }
        }
        membersAdapter?.setPaidVisible(isAdmin)
        membersAdapter?.setModel(page)
        binding?.emptyView?.isVisible = page.isEmpty && !page.hasMore
    }

    /**
     *  Applies UI based on state of View Model.
     */
    private fun renderState(state: MembersStateModel) {
        binding?.adminControlsView?.setCancel(state.isCancelled)
        // For non-admins the filter button stays as renderCompetition left it.
        if (isAdmin) {
            binding?.filterButton?.run {
                if (state.isLoading) hide() else show()
            }
        }
        membersAdapter?.setFilter(state)
        binding?.submitWidget?.setState(state)

        // Result type 3 is cleared without a dialog; showResultDialog shows a dialog only for
        // types 1 and 2 and returns for any other type.
        if (state.hasResult) {
            if (state.resultType == 3) {
                viewModel.resetState()
            } else {
                showResultDialog(state)
            }
        }
    }

    private fun openMemberSearch() {
        // Does nothing until the competition id is known.
        val leagueId = viewModel.competitionIdData.value ?: return
        navigator().navigateTo(MemberSearchFragment.deepLinkFor(leagueId))
    }

    private fun showUnsavedChangesDialog() {
        DialogBuilder(context, 2, 0)
            .setContentTitle(R.string.members_unsaved_changes_title)
            .setMessage(R.string.members_unsaved_changes_message)
            .setPositiveText(R.string.action_continue)
            .setNegativeText(R.string.cancel)
            .setCancelMode(1)
            .show(activity, childFragmentManager, "unsavedDialog")
    }

    private fun showResultDialog(state: MembersStateModel) {
        val title: Int
        val message: String
        when (state.resultType) {
            2 -> {
                // The message depends on the selected paid and unpaid counts: 2 paid and 1 unpaid
                // gives the combined plural, with its quantity taken from the paid count; 0 paid
                // and 3 unpaid gives the unpaid text; otherwise the paid text is used, even when
                // both counts are 0.
                val paidCount = state.getSelectedCount(true)
                val unpaidCount = state.getSelectedCount(false)
                message = when {
                    paidCount > 0 && unpaidCount > 0 -> {
                        resources.getQuantityString(
                            R.plurals.members_paid_unpaid_message, paidCount, paidCount, unpaidCount
                        )
                    }
                    unpaidCount > 0 -> {
                        resources.getQuantityString(
                            R.plurals.members_unpaid_message, unpaidCount, unpaidCount
                        )
                    }
                    else -> {
                        resources.getQuantityString(
                            R.plurals.members_paid_message, paidCount, paidCount
                        )
                    }
                }
                title = R.string.members_updated_title
            }
            1 -> {
                // The removed count is the selected count for true, and the league name is blank
                // when competition data is missing.
                val removedCount = state.getSelectedCount(true)
                title = R.string.members_removed_title
                val compData = viewModel.getCompetitionData().value
                val leagueName = compData?.name ?: ""
                message = resources.getQuantityString(
                    R.plurals.members_removed_message, removedCount, removedCount, leagueName
                )
            }
            else -> return
        }
        DialogBuilder(context, 1, 2)
            .setContentTitle(title)
            .setMessage(message)
            .setPositiveText(R.string.btn_text_dismiss)
            .setCancelMode(3)
            .show(activity, childFragmentManager, "successDialog")
        // Reached only for result types 1 and 2, after their dialog is shown.
        viewModel.resetState()
    }

    override fun onDialogAction(actionKey: Int) {
        when (actionKey) {
            // Action key 2 confirms leaving when canLeave asked; otherwise it discards the view
            // model's changes and opens member search.
            2 -> {
                if (awaitingDiscard) {
                    // User may now leave this screen.
                    discardConfirmed = true
                    goToNextPage()
                } else {
                    viewModel.discard()
                    openMemberSearch()
                }
            }
        }
    }

    companion object {

        /**
         * Stores the id under "competitionId" in a one-entry arguments bundle.
         */
        fun newInstance(competitionId: Int): CompetitionMembersFragment {
            val fragment = CompetitionMembersFragment()
            val bundle = Bundle(1)
            bundle.putInt("competitionId", competitionId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
