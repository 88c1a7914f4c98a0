/*
 * Shows a member search screen for one competition, backed by a CompetitionViewModel that is
 * shared with the hosting activity, or owned by the fragment when there is no activity. The
 * competition id comes from deep-link path segments and is passed to the view model as a selection
 * once the view exists. Typing writes the query into the view model and switches between a
 * sub-heading and the paging control. The view model then publishes pages and state through
 * LiveData, which feed the adapter, control and submit button. A state carrying a result either
 * resets the state or navigates back.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import animation.ListItemAnimator
import butterknife.OnClick
import callback.FragmentCallback
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel
import suggestion.MemberModel
import suggestion.MembersStateModel
import com.dorvolin.footytips.presentation.competition.view.adapter.MembersAdapter
import paging.PagingModel2 as PagingModel
import databinding.FragmentMemberSearchBinding
import swipe.SwipeCallback
import util.StringUtils

class MemberSearchFragment : Hilt_MemberSearchFragment<FragmentMemberSearchBinding>() {
    
    private lateinit var viewModel: CompetitionViewModel

    private var adapter: MembersAdapter? = null

    override fun isPagerMode(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach:
    Boolean): FragmentMemberSearchBinding {
        return FragmentMemberSearchBinding.inflate(inflater, container, attach)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity when one is attached, so other screens of that activity get the
        // same view model instance.
        viewModel = ViewModelProvider(activity ?: this).get(CompetitionViewModel::class.java)
        viewModel.errorData.observe(this, Observer(FragmentCallback(this)))
        // Built in onCreate rather than with the view, so the same adapter instance is reattached
        // after the view is recreated.
        adapter = MembersAdapter(context, viewModel, false).apply {
            setPaidVisible(true)
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment-lifetime adapter before the view goes away.
        binding?.list?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt yields 0 when the key is absent, and that 0 is then passed on as the
        // selection.
        arguments?.run { viewModel.onSelectionChanged(getInt(SELECTED_COMPETITION_ID), null) }
        requireBinding().list.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MemberSearchFragment.adapter
            itemAnimator = ListItemAnimator()
            ItemTouchHelper(SwipeCallback(this@MemberSearchFragment.context, this@MemberSearchFragment.adapter)).attachToRecyclerView(this)
        }
        requireBinding().control.apply {
            setPresenter(viewModel)
        }
        viewModel.memberPage.observe(viewLifecycleOwner, { model -> renderPage(model) })
        viewModel.memberState.observe(viewLifecycleOwner, { model ->
            renderState(model) })
        requireBinding().searchView.run {
            addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null or empty text is stored as "", so the check below sees one empty
                    // form.
                    viewModel.searchQuery = if (StringUtils.isEmpty(s)) "" else s.toString()
                    binding?.apply {
                        // An empty query shows the hint heading and hides the control; typing "ab"
                        // hides the heading and shows the control.
                        if(StringUtils.isEmpty(viewModel.searchQuery)) {
                            subHeading.setText(R.string.competitions_search_sub_heading)
                            subHeading.isVisible = true
                            control.isGone = true
                        } else {
                            subHeading.isGone = true
                            control.isVisible = true
                        }
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
        requireBinding().searchView.apply {
            // Deferred with post so focusing and opening the keyboard happen after the view is
            // attached.
            post {
                binding?.apply { focusSearchField() }
            }
        }
        savedInstanceState?.also {
            // Only on recreation: a query that survived in the view model marks the adapter as
            // having more items.
            if(viewModel.searchQuery != null) adapter?.setHasMore(true)
        }
    }

    private fun renderPage(model: PagingModel<MemberModel>) {
        binding?.control?.run {
            // No items yet with more to come means the first page is pending, so a spinner is
            // shown; otherwise the total is shown, e.g. 0 for an empty finished result.
            if (model.items.isEmpty() && model.hasMore) {
                showLoading()
            } else {
                setCount(model.total)
            }
        }
        adapter?.setModel(model)
    }

    private fun renderState(state: MembersStateModel){
        binding?.control?.setCancel(state.isCancelled)
        adapter?.setFilter(state)
        binding?.submit?.setState(state)
        if (state.hasResult) {
            // Result type 3 clears the state and stays on screen; any other result type leaves the
            // screen.
            if (state.resultType == 3) viewModel.resetState()
            else navigator().navigateBack()
        }
    }

    private fun MemberSearchFragment.focusSearchField() {
        // The posted call can run after the fragment is detached, so isAdded guards the focus and
        // keyboard request.
        binding?.searchView?.takeIf { isAdded }?.apply {
            requestFocus()
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(this, 0)
        }
    }

    @OnClick(R.id.tvBtnCancel)
    fun onClickCancel() {
        navigator().navigateBack()
    }

    @OnClick(R.id.tvBtnSubmit)
    fun onClickSubmit() {
        viewModel.submit()
    }

    override fun allowsBackNavigation(): Boolean {
        // Clears view model state on every back attempt, then lets the base class decide.
        viewModel.reset()
        return super.allowsBackNavigation()
    }

    companion object Factory {
        private const val SELECTED_COMPETITION_ID = "competitionId"

        fun deepLinkFor(competitionId: Int): String {
            return "footytips://deep-link/${"competition/#/search".replace("#", competitionId.toString())}"
        }

        @JvmStatic
        fun createFromPathSegments(pathSegments: List<String>): MemberSearchFragment {
            // Needs at least three segments and reads the id from index 1, e.g.
            // ["competition","42","search"] gives 42; a non-numeric id makes toInt throw
            // NumberFormatException.
            if (pathSegments.size < 3) {
                throw java.lang.IllegalArgumentException("MemberSearchFragment requires competitionId")
            }
            return MemberSearchFragment().apply {
                this.arguments = Bundle(1).apply {
                    val competitionId = pathSegments[1].toInt()
                    putInt(SELECTED_COMPETITION_ID, competitionId)
                }
            }
        }
    }
}
