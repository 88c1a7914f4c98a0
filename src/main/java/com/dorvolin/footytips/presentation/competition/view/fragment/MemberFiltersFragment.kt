/*
 * Bottom sheet that filters competition members by paid status and shows how many members match.
 * It shares CompetitionViewModel with the hosting activity, so the filter chosen here applies to
 * that screen. When the view is created it copies the current filter into the two checkboxes once,
 * then observes the member page to update the count. Every click goes through applyFilter; closing
 * clears the filter while Done keeps it.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseBottomSheetFragment
import butterknife.OnClick
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel
import paging.PagingModel2 as PagingModel
import databinding.FragmentMemberFiltersBinding
import suggestion.MemberModel

class MemberFiltersFragment : BaseBottomSheetFragment<FragmentMemberFiltersBinding>() {

    /**
     * While the page loads a fixed label is shown; otherwise count both picks the plural form and
     * fills it in. bindingOrNull skips the update when there is no view.
     */
    private fun renderMembers(data: PagingModel<MemberModel>) {
        val count = data.count

        if (data.isLoading) {
            bindingOrNull?.memberCount?.setText(R.string.members_loading)
        } else {
            bindingOrNull?.memberCount?.text =
                resources.getQuantityString(R.plurals.filters_show_members, count, count)
        }
    }

    /**
     * Maps the three-state filter to the checkboxes: true checks only paid, false only unpaid and
     * null neither, so both are never checked together.
     */
    private fun updateFilterChecks(paid: Boolean?) {
        bindingOrNull?.apply {
            paidCheckbox.isChecked = paid == true
            unpaidCheckbox.isChecked = paid == false
        }
    }

    /**
     * Writes the filter first, then mirrors it on the checkboxes. Tapping an unchecked paid row
     * passes true, tapping it when checked passes null, and tapping an unchecked unpaid row passes
     * false.
     */
    private fun applyFilter(paid: Boolean?) {
        viewModel.setPaidFilter(paid)
        updateFilterChecks(paid)
    }

    private lateinit var viewModel: CompetitionViewModel

    override fun getBackgroundColor(): Int = R.color.espn_background_black

    override fun getTheme(): Int = R.style.AppThemeLight_SlideUp

    override fun getNavigationBarColor(): Int = R.color.espn_background_trueblack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity when attached, so the filter is shared with it; otherwise the
        // sheet keeps a private copy.
        viewModel = (activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this))[CompetitionViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once here, not observed; later changes reach the checkboxes through applyFilter.
        viewModel.getPaidFilter().also(::updateFilterChecks)
        viewModel.memberPage.observe(this, ::renderMembers)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMemberFiltersBinding = FragmentMemberFiltersBinding.inflate(inflater, parent, attachToRoot)

    /**
     * Clears the filter before the base close runs, unlike Done.
     */
    override fun onClickClose() {
        viewModel.setPaidFilter(null)
        super.onClickClose()
    }

    /**
     * Dismisses without touching the filter, so the current choice stays in the view model.
     */
    @OnClick(R.id.done)
    fun acceptTerms() = dismiss()

    /**
     * Tapping the title clears the filter and unchecks both boxes.
     */
    @OnClick(R.id.title)
    fun onClickReset() = applyFilter(null)

    // Checked selects paid members only, unchecked clears the filter
    @OnClick(R.id.paid_layout)
    fun onClickPaid() = applyFilter(bindingOrNull?.paidCheckbox?.isChecked?.not()?.takeIf { it })

    // Checked selects unpaid members only, unchecked clears the filter
    @OnClick(R.id.unpaid_layout)
    fun onClickUnpaid() = applyFilter(bindingOrNull?.unpaidCheckbox?.isChecked?.not()?.takeIf { it }?.let { false })
}
