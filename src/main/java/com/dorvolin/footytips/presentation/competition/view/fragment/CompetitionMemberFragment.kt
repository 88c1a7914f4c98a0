/*
 * Shows one competition member's details for an admin, backed by a CompetitionViewModel shared
 * with the host activity when there is one. onCreate obtains the view model and observes its
 * errors. onViewCreated selects the competition from the "competitionId" argument, then observes
 * member data, member state and competition data, which feed the render methods. Button handlers
 * read the bundled competitionId and userId to open scores or tipping, ask for removal through a
 * dialog that returns request code 1, or copy the member's email.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import butterknife.OnCheckedChanged
import butterknife.OnClick

import callback.FragmentCallback

import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel
import suggestion.MemberModel
import suggestion.MembersStateModel
import com.dorvolin.footytips.presentation.tipping.view.fragment.TippingFragment
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment
import databinding.CompetitionMemberBinding

import java.util.Locale

import livedata.observeValue as observeNotNull

class CompetitionMemberFragment : Hilt_CompetitionMemberFragment<CompetitionMemberBinding>() {
    private lateinit var viewModel: CompetitionViewModel

    private var leagueName: String? = null
    // Set while the member is rendered so the paid toggle does not report back.
    private var ignorePaidToggle = false

    companion object {
        @JvmStatic
        fun newInstance(pathSegments: List<String>): CompetitionMemberFragment {
            // Index 1 is the competition id and index 3 is the user id, so
            // ["competition","12","user","34"] gives competitionId 12 and userId 34; fewer than
            // four segments throws, and a non-numeric segment throws NumberFormatException from
            // toInt.
            if (pathSegments.size < 4) {
                throw IllegalArgumentException("CompetitionMemberFragment requires competitionId and userId")
            }

            return CompetitionMemberFragment().apply {
                val bundle = Bundle(2)
                val competitionId: Int = pathSegments[1].toInt()
                bundle.putInt("competitionId", competitionId)
                val userId: Int = pathSegments[3].toInt()
                bundle.putInt("userId", userId)

                setArguments(bundle)
            }
        }

        fun buildDeepLink(competitionId: Int, userId: Int): String {
            return ("footytips://deep-link/" + "competition/#/user/#"
                    .replaceFirst("#", competitionId.toString())
                    .replaceFirst("#", userId.toString()) )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared with the host activity when there is one.
        val provider = activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this)
        val model = provider.get(CompetitionViewModel::class.java)
        model.errorData.observe(this, FragmentCallback(this))
        viewModel = model
    }

    override fun shouldShowProfileImage(): Boolean {
        return true
    }

    override fun isPagerMode(): Boolean {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): CompetitionMemberBinding {
        return CompetitionMemberBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The selection is made by competition id only, with no slug.
            viewModel.onSelectionChanged(
                competitionId = it.getInt("competitionId"),
                slug = null
            )

        }
        // Views are bound to viewLifecycleOwner so updates stop once the view is destroyed, while
        // the error observer in onCreate lives with the fragment itself.
        viewModel.memberData.observe(viewLifecycleOwner, ::renderMember)
        viewModel.memberState.observe(viewLifecycleOwner, ::onStateUpdated)
        viewModel.getCompetitionData().observeNotNull(viewLifecycleOwner, ::renderCompetition)
    }

    private fun renderCompetition(admin: CompetitionAdminModel) {
        setTitle(admin.title)
        // last() throws NoSuchElementException when leagues is empty; with several leagues only
        // the last one's name is kept, and onClickEditTips uses it.
        leagueName = admin.leagues.map { it.league }.last()
    }

    private fun onStateUpdated(state: MembersStateModel) {
        // A result type of 3 also leaves this screen, and every result reloads the members,
        // including after navigating back.
        if (state.hasResult) {
            if (state.resultType == 3) {
                navigator().navigateBack()
            }
            viewModel.reloadMembers()
        }
    }

    private fun setPaidStatus(isPaid: Boolean) {
        binding?.paidToggle?.apply {
            isChecked = isPaid
            val builder = SpannableStringBuilder(
                getString(R.string.competition_payment_status)
            ).apply {
                append("  ")

                // spanStart is where the status word begins, after the label and two spaces; the
                // label range 0 to spanStart is bolded and the rest is coloured. For a 7-character
                // label spanStart is 9, so bold covers 0 to 9 and colour covers 9 to the end.
                val spanStart = length
                val statusColorRes = if (isPaid) {
                    R.color.espn_background_green
                } else {
                    R.color.espn_text_grey
                }

                val textRes = if (isPaid) {
                    R.string.competition_members_paid
                } else {
                    R.string.competition_members_unpaid
                }

                // Gray is used when the fragment has no context.
                val color = context?.let {
                    ContextCompat.getColor(it, statusColorRes)
                } ?: Color.GRAY
                // Locale.ROOT keeps the upper-casing the same whatever the device language.
                val paidString = getString(textRes).uppercase(Locale.ROOT)
                append(paidString)

                setSpan(ForegroundColorSpan(color), spanStart, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 0, spanStart,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = builder
        }
    }

    private fun renderMember(member: MemberModel) {
        // The flag must be set before setPaidStatus changes isChecked, since that change can fire
        // onPaidChanged; clearing it afterwards lets later user taps reach updatePaidStatus.
        ignorePaidToggle = true
        binding?.run {
            editContainer.isVisible = member.canEdit
            emailText.text = member.email
            emailContainer.isGone = member.email.isNullOrEmpty()
        }
        setPaidStatus(member.paid)
        ignorePaidToggle = false
    }


    override fun onDialogAction(requestCode: Int) {
        when (requestCode) {
            // Remove member dialog.
            1 -> {
                val member = viewModel.memberData.value
                // With no member loaded, id 0 is passed.
                viewModel.removeMember(member?.id ?: 0)
            }
            else -> super.onDialogAction(requestCode)
        }
    }

    // Member scores has been selected.
    @OnClick(R.id.editScoresButton)
    fun onClickEditScores() {
        // Nothing happens when the fragment has no arguments; a missing key reads as 0.
        val bundle = arguments
        bundle?.let {
            navigator().navigateTo(
                MemberScoresFragment.deepLink(
                    competitionId = it.getInt("competitionId"),
                    userId = it.getInt("userId")
                )
            )
        }
    }

    // Member tips has been selected.
    @OnClick(R.id.editTipsButton)
    fun onClickEditTips() {
        // Nothing happens until renderCompetition has stored a league name.
        val league = leagueName
        league?.let {
            val args = TippingFragment.createArguments(
                it,
                "tipping",
                userId = arguments?.getInt("userId"),
                competitionId = arguments?.getInt("competitionId")
            )
            navigator().navigateTo(args)
        }
    }

    // Remove member has been selected.
    @OnClick(R.id.removeButton)
    fun onClickRemove() {
        // Request code 1 here is the one onDialogAction matches to remove the member.
        EspnDialogFragment.DialogBuilder(
            context, 1, 0
        )
            .setContentTitle(R.string.competition_remove_confirm_title)
            .setMessage(R.string.competition_remove_confirm_message)
            .setPositiveText(R.string.action_continue)
            .setNegativeText(R.string.cancel)
            .show(activity, childFragmentManager, "confirmRemoveDialog")
    }

    @OnClick(R.id.copyEmail)
    fun copyToClipboard() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.run {
            // Only a non-null email is copied, and the confirmation message shows only when that
            // copy was made.
            viewModel.memberData.value?.email?.also { email ->
                setPrimaryClip(
                    ClipData.newPlainText("Email", email)
                )
                val copiedMessage = getString(R.string.competition_email_copied_message)
                showMessage(copiedMessage)
            }

        }
    }

    @OnCheckedChanged(R.id.paidToggle)
    fun onPaidChanged(button: CompoundButton, isChecked: Boolean) {
        if (ignorePaidToggle) {
            return
        }
        // Reached only for changes made while no member is being rendered.
        viewModel.updatePaidStatus(isChecked)
    }
}
