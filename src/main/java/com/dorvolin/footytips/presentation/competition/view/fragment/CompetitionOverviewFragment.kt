/*
 * Shows one competition's details and lets an admin edit them. onCreate fetches four shared view
 * models and subscribes to the competition id and to the removal event. onViewCreated subscribes
 * to the competition, the league list and the notification preferences. Each competition emission
 * is cached and drawn by renderCompetition, which rebuilds the admin rows and, once leagues exist,
 * appends one tagged sports row. Because league arrival triggers the same refresh, the row ends up
 * present whichever arrives first. Edits return through onFieldEdited, and delete or leave
 * confirmations return through onDialogAction, which leads to onCompetitionRemoved and a success
 * dialog.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import butterknife.OnCheckedChanged
import butterknife.OnClick
import callback.FragmentCallback
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel
import com.dorvolin.footytips.presentation.competition.model.CompetitionPreferencesViewModel
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel
import models.CompetitionPreferencesModel
import com.dorvolin.footytips.presentation.competition.model.UserCompsViewModel
import com.dorvolin.footytips.presentation.competition.model.creation.CreateCompViewModel
import com.dorvolin.footytips.presentation.model.LeaguesViewModel
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import com.squareup.picasso.Picasso
import com.dorvolin.footytips.presentation.competition.view.fragment.FragmentCompetitionOverviewBinding
import com.dorvolin.footytips.presentation.competition.view.fragment.ItemCompetitionAdminBinding
import javax.inject.Inject
import extensions.observeData
import league.League
import util.ImageLoader

/**
 * The binding is nullable here, so every view update is guarded with binding?. and is skipped when
 * no view exists.
 */
class CompetitionOverviewFragment : Hilt_CompetitionOverviewFragment<FragmentCompetitionOverviewBinding>(),
    CompetitionEditDialog.Listener {

    private lateinit var viewModel: CompetitionViewModel
    private lateinit var prefsViewModel: CompetitionPreferencesViewModel
    private lateinit var createViewModel: CreateCompViewModel
    private lateinit var leaguesViewModel: LeaguesViewModel

    /**
     * Latest competition from renderCompetition. It is null until the first emission, and until
     * then the copy, edit and sports actions do nothing.
     */
    private var competition: CompetitionAdminModel? = null
    /**
     * Leagues from the last load, kept so that renderCompetition can add the sports row when the
     * leagues arrived first.
     */
    private var sports: List<League>? = null
    /**
     * Set from competitionIdData. It stays 0 until that emits, and it is the id
     * onCompetitionRemoved passes to removeCompetition.
     */
    private var competitionId = 0
    /**
     * True only while renderPreferences sets the toggles, so those programmatic changes are not
     * written back as user choices.
     */
    private var ignoreToggleEvents = false

    /**
     * Marks the sports row inside adminsContainer so it can be told apart from the admin rows.
     */
    private val viewTag = "ViewComps"

    @Inject
    lateinit var picasso: Picasso

    companion object {

        fun newInstance() = CompetitionOverviewFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This model is activity-scoped when the fragment is attached, so other users of the same
        // activity provider share its state; otherwise it falls back to a fragment-scoped
        // instance.
        val competitionModel = (activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this))
            .get(CompetitionViewModel::class.java)
        competitionModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))
        viewModel = competitionModel

        // Preferences are scoped to the parent fragment rather than the activity.
        val preferencesModel = (parentFragment?.let { ViewModelProvider(it) } ?: ViewModelProvider(this))
            .get(CompetitionPreferencesViewModel::class.java)
        preferencesModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))
        prefsViewModel = preferencesModel

        val leaguesModel = (activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this))
            .get(LeaguesViewModel::class.java)
        leaguesModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))
        leaguesViewModel = leaguesModel

        val createModel = (activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this))
            .get(CreateCompViewModel::class.java)
        createModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))
        createViewModel = createModel

        // The Boolean picks the success dialog: true for delete, false for leave.
        viewModel.getLeftEvent().observe(this, { deleted -> onCompetitionRemoved(deleted) })

        // Forwards the id to the preferences model and keeps it for a later removal.
        viewModel.competitionIdData.observeData(this, { id -> onCompetitionIdKnown(id) })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCompetitionOverviewBinding {
        return FragmentCompetitionOverviewBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates are tied to the current view rather than to the
        // fragment.
        viewModel.getCompetitionData().observeData(viewLifecycleOwner, { competition -> renderCompetition(competition) })

        // The same two false flags are used in reloadLeagues, and the returned data feeds
        // onSportsLoaded.
        leaguesViewModel.loadLeagues(false, false).observeData(this, { sports -> onSportsLoaded(sports) })

        prefsViewModel.getPreferences().observe(viewLifecycleOwner, { preferences -> renderPreferences(preferences) })
    }

    /**
     * The result is not observed here, so it reaches the screen only if this call updates the data
     * already observed in onViewCreated.
     */
    fun reloadLeagues() {
        leaguesViewModel.loadLeagues(false, false)
    }

    @OnClick(R.id.urlCopyButton)
    fun copyToClipboard() {
        // Both a clipboard and a loaded competition are required; otherwise the click does nothing
        // and no toast appears.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val comp = competition

        if (clipboard != null && comp != null) {

            val copyString = ImageLoader.shareLink(comp)

            // The competition name becomes the clip label, and the clip text is the share link
            // built from the competition.
            val clip = ClipData.newPlainText(comp.name, copyString)
            clipboard.setPrimaryClip(clip)

            showToast(getString(R.string.competition_link_copied_message))
        }
    }

    @OnClick(
        R.id.welcomeEditButton,
        R.id.welcomeSetButton,
        R.id.prizesEditButton,
        R.id.prizesSetButton,
        R.id.feesEditButton,
        R.id.feesSetButton,
        R.id.nameEditButton,
        R.id.privacyEditButton
    )
    /**
     * A section's Edit and Set buttons map to the same field index, so filling an empty field and
     * changing a filled one open the same dialog.
     */
    fun onClickEdit(button: View) {
        when (button.id) {
            R.id.feesEditButton, R.id.feesSetButton -> openEditDialog(2)
            R.id.nameEditButton -> openEditDialog(3)
            R.id.privacyEditButton -> openEditDialog(4)
            R.id.prizesEditButton, R.id.prizesSetButton -> openEditDialog(1)
            R.id.welcomeEditButton, R.id.welcomeSetButton -> openEditDialog(0)
        }
    }

    @OnCheckedChanged(R.id.allowEditToggle, R.id.allowEmailToggle)
    fun onToggleAllowEdit(toggle: CompoundButton, isChecked: Boolean) {
        // This early return keeps renderPreferences from echoing saved values back into
        // prefsViewModel.
        if (ignoreToggleEvents) {
            return
        }

        when (toggle.id) {
            R.id.allowEditToggle -> prefsViewModel.setEmailEnabled(isChecked)
            R.id.allowEmailToggle -> prefsViewModel.setPushEnabled(isChecked)
        }
    }

    @OnClick(R.id.deleteButton)
    fun onClickDelete() {
        EspnDialogFragment.DialogBuilder(context, 1, 0)
            .setContentTitle(R.string.competition_delete_confirm_title)
            .setMessage(R.string.competition_delete_confirm_message)
            .setPositiveText(R.string.delete)
            .setNegativeText(R.string.cancel)
            .show(activity, childFragmentManager, "confirmDeleteDialog")
    }

    @OnClick(R.id.leaveButton)
    fun onClickLeave() {
        EspnDialogFragment.DialogBuilder(context, 2, 0)
            .setContentTitle(R.string.competition_leave_confirm_title)
            .setMessage(R.string.competition_leave_confirm_message)
            .setPositiveText(R.string.action_leave)
            .setNegativeText(R.string.action_stay)
            .show(activity, childFragmentManager, "confirmLeaveDialog")
    }

    // Dialog ids 1 and 2 confirm delete / leave, 3 and 4 are the matching success dialogs
    override fun onDialogAction(resultCode: Int) {
        when (resultCode) {
            1 -> {
                viewModel.deleteCompetition()
            }
            2 -> {
                viewModel.leaveCompetition()
            }

            3, 4 -> {
                // Navigate back to all comps
                navigator().navigateTo(MyCompetitionsFragment.deepLink)
            }
        }
    }

    /**
     * The field uses the same 0–4 indices as openEditDialog, and the change is handed straight to
     * the competition view model.
     */
    override fun onFieldEdited(field: Int, value: String) {
        viewModel.updateField(field, value)
    }

    private fun onCompetitionIdKnown(competitionId: Int) {
        this.competitionId = competitionId

        prefsViewModel.setCompetitionId(competitionId)
    }

    private fun onCompetitionRemoved(deleted: Boolean) {
        // UserCompsViewModel is fetched only when a removal happens, with its errors sent to the
        // same fragment callback. If no id was ever received, removeCompetition gets 0.
        val userModel = (activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this))
            .get(UserCompsViewModel::class.java)
        userModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))
        userModel.removeCompetition(competitionId)

        if (deleted) {
            showDeleteSuccessDialog()
        } else {
            showLeaveSuccessDialog()
        }
    }

    private fun onSportsLoaded(sports: List<League>) {
        this.sports = sports

        // With no competition yet, the row waits for renderCompetition, which reads sports back.
        competition?.let { refreshSportsRows(it, sports) }
    }

    private fun openEditDialog(field: Int) {
        context?.let { context ->

            competition?.let { comp ->

                // Field index: 0 welcome, 1 prizes, 2 fees, 3 name, 4 privacy
                val value = when (field) {
                    0 -> comp.welcome
                    1 -> comp.prizes
                    2 -> comp.fees
                    3 -> comp.name
                    4 -> comp.privacy
                    else -> null
                }

                // A missing value or an unknown field opens the dialog with "". For example, field
                // 1 with null prizes passes an empty string.
                CompetitionEditDialog.create(context, competitionId, field, value ?: "")
                    .show(childFragmentManager, "editCompDialog")
            }
        }
    }

    private fun renderCompetition(comp: CompetitionAdminModel) {
        // Cached before drawing so that the click handlers and a later onSportsLoaded work from
        // this same model.
        competition = comp

        // The ready flag is pushed to the preferences model on every emission.
        prefsViewModel.setReady(comp.ready)

        // Null and blank both count as unset; for example, a welcome of "  " gives hasWelcome
        // false.
        val hasWelcome = !comp.welcome.isNullOrBlank()
        val hasPrize = !comp.prizes.isNullOrBlank()
        val hasFees = !comp.fees.isNullOrBlank()

        val isAdmin = comp.admin

        binding?.apply {
            welcomeView.text = comp.welcome
            prizesView.text = comp.prizes
            feesView.text = comp.fees

            urlView.text = comp.url
            competitionName.text = comp.name

            privacyIcon.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (comp.open) R.drawable.ic_espn_lock_open_charcoal else R.drawable.ic_espn_lock_closed_charcoal,
                0
            )

            // Each of the three sections follows one rule: a non-admin sees it only when it has
            // content, while an admin always sees it, with Edit if it is filled or Set if it is
            // empty. For example, with no welcome an admin sees the heading, the view and Set, and
            // a non-admin sees none of the four.
            welcomeHeading.isVisible = isAdmin || hasWelcome
            welcomeView.isVisible = isAdmin || hasWelcome
            welcomeEditButton.isVisible = isAdmin && hasWelcome
            welcomeSetButton.isVisible = isAdmin && !hasWelcome

            prizesHeading.isVisible = isAdmin || hasPrize
            prizesView.isVisible = isAdmin || hasPrize
            prizesEditButton.isVisible = isAdmin && hasPrize
            prizesSetButton.isVisible = isAdmin && !hasPrize

            feesHeading.isVisible = isAdmin || hasFees
            feesView.isVisible = isAdmin || hasFees
            feesEditButton.isVisible = isAdmin && hasFees
            feesSetButton.isVisible = isAdmin && !hasFees

            // This reduces to isAdmin || (hasPrize && hasFees): an admin always gets the spacer,
            // and a non-admin only when both prizes and fees are filled.
            prizesSpacer.isVisible = isAdmin || (hasPrize || isAdmin) && (hasFees || isAdmin)

            // Non-admins see settings, the leave button and both toggles only once the competition
            // is ready. The admin-only containers ignore ready.
            settingsContainer.isVisible = isAdmin || comp.ready
            urlContainer.isVisible = isAdmin
            nameContainer.isVisible = isAdmin
            privacyContainer.isVisible = isAdmin

            leaveButton.isVisible = comp.ready
            deleteButton.isVisible = isAdmin

            allowEditToggle.isVisible = comp.ready
            allowEmailToggle.isVisible = comp.ready
        }

        // Admin rows are rebuilt first because renderAdmins clears adminsContainer, including any
        // earlier sports row; the sports row is then appended after them.
        renderAdmins(comp)

        sports?.let { sports -> refreshSportsRows(comp, sports) }
    }

    private fun renderPreferences(preferences: CompetitionPreferencesModel) {
        ignoreToggleEvents = true

        binding?.apply {
            allowEditToggle.isChecked = preferences.isEmailEnabled
            allowEmailToggle.isChecked = preferences.isPushEnabled
        }

        // Reset after the assignments so that later taps reach onToggleAllowEdit again.
        ignoreToggleEvents = false
    }

    private fun renderAdmins(
        comp: CompetitionAdminModel
    ) {
        val inflater = LayoutInflater.from(context)

        binding?.apply {
            // Clears every child, including the tagged sports row, so it must run before the
            // sports row is appended again.
            adminsContainer.removeAllViews()

            for (admin in comp.admins) {
                val rowBinding = ItemCompetitionAdminBinding.inflate(inflater, adminsContainer, false)

                ImageLoader.loadAvatar(
                    picasso,
                    admin,
                    rowBinding.avatar,
                    R.dimen.competition_admin_avatar_size
                )

                ImageLoader.bindName(
                    admin,
                    rowBinding.username
                )

                // The badge is hidden on every admin row.
                rowBinding.badge.visibility = View.GONE

                adminsContainer.addView(rowBinding.root)
            }
        }
    }

    private fun refreshSportsRows(
        comp: CompetitionAdminModel,
        sports: List<League>?
    ) {
        val inflater = LayoutInflater.from(context)

        binding?.apply {
            for (i in 0 until adminsContainer.childCount) {
                val child: View = adminsContainer.getChildAt(i)
                // Only rows carrying viewTag are targeted; the admin rows get no tag.
                if (child.tag == viewTag) {
                    adminsContainer.removeView(child)
                }
            }
        }

        // Selection is blocked only for a non-admin whose competition has no leagues. For example,
        // an admin with none is allowed, and a non-admin with two leagues is allowed.
        val allowSelect = !(comp.leagues.isEmpty() && !comp.admin)
        addSportsRow(sports, inflater, allowSelect)
    }

    private fun addSportsRow(
        sports: List<League>?,
        inflater: LayoutInflater,
        allowSelect: Boolean
    ) {
        // Uses the first league's sport id, or 0 when the list is null or empty or that league has
        // no config.
        val sportsId = sports?.firstOrNull()?.config?.sportId ?: 0

        // Reuses the admin row layout, with the avatar swapped out for the sports view.
        val rowBinding = ItemCompetitionAdminBinding.inflate(inflater, binding?.adminsContainer, false)

        rowBinding.sportsView.setSportId(sportsId)
        rowBinding.sportsView.visibility = View.VISIBLE
        rowBinding.avatar.visibility = View.GONE

        rowBinding.username.setText(R.string.competition_view_competition_sports)

        rowBinding.root.tag = viewTag

        binding?.adminsContainer?.addView(rowBinding.root)

        // allowSelect is captured when the row is built, so it reflects the competition as of the
        // last refresh.
        rowBinding.root.setOnClickListener {
            if (!allowSelect) return@setOnClickListener
            openSportsSelection()
        }
    }

    private fun openSportsSelection() {
        val comp = competition

        // Admins go into the creation flow preloaded with this competition; everyone else gets a
        // dialog built from the competition name and its league list.
        if (comp != null && comp.admin) {
            createViewModel.loadCompetition(comp)
            navigator().navigateTo(
                "footytips://deep-link/picksport",
                "BACK_STACK_CREATE_COMP"
            )
        } else if (comp != null) {
            // If fragmentManager is null, no dialog is shown.
            fragmentManager?.let { fm ->
                CompetitionSportsFragment.newInstance(
                    comp.name,
                    ArrayList(comp.leagues.map { l -> l.league })
                )
                    .show(fm, "sportsDialog")
            }
        }
    }

    /**
     * Shown when the removal event carries true; its positive action arrives in onDialogAction as
     * 3.
     */
    private fun showDeleteSuccessDialog() {
        EspnDialogFragment.DialogBuilder(context, 3, 2)
            .setContentTitle(R.string.competition_delete_success_title)
            .setMessage(R.string.competition_delete_success_message)
            .setPositiveText(R.string.btn_text_dismiss)
            .setCancelMode(0)
            .show(activity, childFragmentManager, "deleteSuccessDialog")
    }

    /**
     * Shown when the removal event carries false; its positive action arrives in onDialogAction as
     * 4.
     */
    private fun showLeaveSuccessDialog() {
        EspnDialogFragment.DialogBuilder(context, 4, 2)
            .setContentTitle(R.string.competition_leave_success_title)
            .setMessage(R.string.competition_leave_success_message)
            .setPositiveText(R.string.btn_text_dismiss)
            .setCancelMode(0)
            .show(activity, childFragmentManager, "leaveSuccessDialog")
    }
}
