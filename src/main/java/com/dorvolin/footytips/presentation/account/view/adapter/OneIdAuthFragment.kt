/*
 * Drives a OneId login and registration screen. onCreate subscribes to the view model's state,
 * error and register-complete streams, then starts a login with the optional email argument. A
 * LoadedState fills the sport and team pickers and, on the next view frame, hands the registration
 * entity to both this fragment and the view model. The user picks a sport and team through list
 * dialogs, accepts terms and presses register, which copies the picks into the registration before
 * asking the view model to register. Errors either raise the shared invalid-state flag, cancel
 * through the listener, or show an alert whose dismissal logs out and cancels.
 */
package com.dorvolin.footytips.presentation.account.view.adapter

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.OnClick
import oneid.ErrorState
import oneid.LoadedState
import oneid.LoginSuccessState
import oneid.OneIdLoginState
import data.IdNameModel
import listitem.SportItem
import com.dorvolin.footytips.R
import com.dorvolin.footytips.domain.exception.RestApiErrorException
import com.dorvolin.footytips.presentation.account.OneIdErrorException
import com.dorvolin.footytips.presentation.account.view.fragment.register.TermsAndConditionsFragment
import com.dorvolin.footytips.presentation.view.dialog.AlertDialogFragment
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment
import callback.DialogListener
import image.bind
import model.LeagueTeam
import databinding.OneIdAuthBinding
import util.FieldValidator
import util.StringUtils
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import league.League
import uimodel.map
import java.util.Locale

class OneIdAuthFragment : Hilt_OneIdAuthFragment<OneIdAuthBinding>(), TermsAndConditionsFragment.TermsListener,
    DialogListener {

    /**
     * Holds the full League list from the last LoadedState so a slug can be resolved back to its
     * league, while sportItems mirrors it in the same order as slug/name pairs for the picker
     * dialog.
     */
    private var sports: ArrayList<League>? = null
    private var sportItems: ArrayList<SportItem>? = null
    /**
     * Team choices for the current sport, rebuilt by populateTeams; when built, the first entry is
     * the "no team" option with id 0.
     */
    private var teamItems: ArrayList<IdNameModel>? = null

    /**
     * Null until populateSports or loadRegistration runs, and an empty string means no sport is
     * chosen; the sport dialog does nothing while this is null, and the team dialog does nothing
     * while it is null or empty.
     */
    private var selectedSlug: String? = null
    /**
     * 0 is the id of the "no team" entry, and it is what a sport change resets this to.
     */
    private var selectedTeamId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These three streams use the fragment itself as lifecycle owner, unlike loading, which is
        // observed with viewLifecycleOwner in onViewCreated.
        loginRegisterViewModel.state.bind(this, ::renderViewState)
        loginRegisterViewModel.errorData.observe(this, ::onError)
        loginRegisterViewModel.showRegister.observe(this) { showRegisterComplete: Boolean ->
            if (showRegisterComplete) {
                trackEvent(OPEN_ONE_ID_REGISTRATION_SUCCESS)
                navigateToRegisterComplete()
            }
        }

        // Analytics records only a prefilled email; login gets the same argument either way, null
        // included.
        if (arguments?.getString(ARG_EMAIL_ADDRESS, null) != null) {
            trackEvent(OPEN_ONE_ID_EMAIL_POPULATED)
        }

        loginRegisterViewModel.login(arguments?.getString(ARG_EMAIL_ADDRESS, null))
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on every resume lets an INVALID_STATE error that arrived while the screen
        // was hidden be shown once it is visible again.
        checkInvalidState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginRegisterViewModel.loading.observe(viewLifecycleOwner) { loading: Boolean ->
            if (loading) {
                displayLoader()
            } else {
                hideLoader()
            }
        }

        val binding = requireBinding()
        binding.firstNameInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.lastNameInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // The register button is enabled exactly while the box is checked; checking also clears
        // the warning icon that validateInput puts on the terms link, and unchecking leaves any
        // icon in place.
        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.termsLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding.registerButton.isEnabled = isChecked
        }
        // pauseRegistration runs first so the register request carries the latest sport, team,
        // labels and terms values.
        binding.registerButton.setOnClickListener {
            if (validateInput()) {
                pauseRegistration()
                loginRegisterViewModel.register(registration)
            }
        }

        binding.termsLink.setOnClickListener {
            TermsAndConditionsFragment.newInstance().show(childFragmentManager, TAG_TERMS_DIALOG)
        }
    }

    /**
     * Order matters: the slug is set first so findSelectedSport can rebuild the team list before
     * the team id is applied and its name is looked up. The stored sport and team names then
     * overwrite the labels. A null sportSlug becomes "", meaning no sport.
     */
    public override fun loadRegistration() {
        super.loadRegistration()

        registration?.let {
            selectedSlug = StringUtils.nullToEmpty(it.sportSlug)
            updateSportDisplay()
            findSelectedSport()?.teams?.let { teams ->
                populateTeams(teams)
            }
            // A null teamId falls back to 0, the "no team" entry.
            selectedTeamId = it.teamId ?: 0
            updateTeamDisplay()

            binding?.let { binding ->
                binding.sportLayout.text = it.sportName
                binding.teamLayout.text = it.teamName
                binding.termsCheckBox.isChecked = it.agreedToTerms
                binding.registerButton.isEnabled = it.agreedToTerms
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): OneIdAuthBinding {
        return OneIdAuthBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A fresh launch clears the shared invalid-state flag; after recreation it is kept so
        // onResume can still show a pending dialog.
        if (savedInstanceState == null) {
            invalidStateShown = false
            logger.log(Log.DEBUG, TAG, "OneId - Launching one id flow")
        } else {
            logger.log(Log.DEBUG, TAG, "OneId - View was recreated")
        }
    }

    private fun checkInvalidState() {
        if (invalidStateShown) {
            logger.log(Log.DEBUG, TAG, "OneId - Invalid state show login/timeout error")

            // Returning here leaves the flag set, so a later resume tries again; the flag is
            // cleared only once the dialog is about to be shown.
            if (!isAdded || !isVisible) {
                return
            }

            invalidStateShown = false
            trackEvent(OPEN_ONE_ID_LOGIN_TIMED_OUT)

            // The dialog uses code DIALOG_INVALID_STATE, so dismissing it reaches
            // onDialogDismissedWithCode, which logs out again and cancels.
            loginRegisterViewModel.logout()
            EspnDialogFragment.DialogBuilder(activity, DIALOG_INVALID_STATE, 0)
                .setContentTitle(getString(R.string.one_id_invalid_state_title))
                .setMessage(getString(R.string.one_id_invalid_state_desc))
                .setPositiveText(R.string.ok)
                .show(requireActivity(), childFragmentManager, TAG_DISMISS_DIALOG)
        }
    }

    fun renderViewState(viewState: OneIdLoginState) {
        // Leagues are loaded at once, but the registration hand-off and hiding the progress bar
        // are posted to the view's queue, and they are skipped entirely when there is no view.
        when (viewState) {
            is ErrorState -> showError(viewState.error)
            is LoadedState -> {
                populateSports(viewState.leagues)
                view?.post {
                    registration = viewState.registration
                    loginRegisterViewModel.setRegisterEntity(viewState.registration)
                    setProgressVisible(false)
                }
            }
            LoginSuccessState -> {
                trackEvent(OPEN_ONE_ID_LOGIN_SUCCESS)
                listener.onSuccess()
            }
        }
    }

    private fun showError(throwable: Throwable?) {
        // A null throwable becomes the default error message with code 0. A OneIdErrorException's
        // error code picks the branch; any other throwable takes the else branch.
        val oneIdError = (throwable as? OneIdErrorException)?.error
        val errorDisplayModel = throwable?.let { ErrorDisplayModel(it) }
            ?: ErrorDisplayModel(requireContext().getString(R.string.default_error_message), 0)

        when (oneIdError?.code) {
            "INVALID_STATE" -> invalidStateShown = true
            "USER_CANCELLED" -> {
                logger.log(Log.DEBUG, TAG, "OneId - User Cancelled")
                listener.onCancel()
            }
            else -> {
                // A RestApiErrorException that carries a detail is shown as an alert dialog with
                // this fragment as its listener; anything else goes to onError.
                val alertResponse = (errorDisplayModel.throwable as? RestApiErrorException)?.detail
                if (alertResponse != null) {
                    val alertDialogFragment =
                        AlertDialogFragment.newInstance(requireContext(), alertResponse.map())
                    alertDialogFragment.show(
                        requireActivity(),
                        childFragmentManager,
                        TAG_ALERT_DIALOG,
                        this
                    )
                } else {
                    onError(errorDisplayModel)
                }
            }
        }
    }

    /**
     * No alert type is acted upon.
     */
    override fun onAlertTypeSelected(alertType: String) {
    }

    /**
     * Dismissing the alert ends the flow through the listener without logging out.
     */
    override fun onAlertDialogDismissed() {
        logger.log(Log.DEBUG, TAG, "OneId - Alert Dialog Dismissed")
        listener.onCancel()
    }

    override fun onDialogDismissed() {
        logger.log(Log.DEBUG, TAG, "OneId - Alert Dialog Dismissed")
        listener.onCancel()
    }

    override fun onDialogDismissedWithCode(what: Int) {
        super.onDialogDismissedWithCode(what)

        // Only these two codes log out and cancel; any other code is left to the superclass.
        if (what == DIALOG_ALERT_DISMISS || what == DIALOG_INVALID_STATE) {
            logger.log(Log.DEBUG, TAG, "OneId - Dialog dismissed for Registration Error")
            loginRegisterViewModel.logout()
            listener.onCancel()
        }
    }

    /**
     * The label and its container open the same dialog, with focus moved to the label first.
     */
    @OnClick(R.id.sportLayout, R.id.sportContainer)
    fun sportPressed() {
        binding?.sportLayout?.requestFocus()
        showSportDialog()
    }

    @OnClick(R.id.teamLayout, R.id.teamContainer)
    fun teamPressed() {
        binding?.teamLayout?.requestFocus()
        showTeamDialog()
    }

    /**
     * Called from Dialogs
     */
    override fun onDialogOptionSelected(type: Int, item: Any) {
        // The type decides the cast: sport dialogs deliver SportItem and team dialogs deliver
        // IdNameModel. Any other type is ignored.
        when (type) {
            DIALOG_SPORT -> {
                val sportItem = item as SportItem
                setSelectedSport(sportItem.slug)
            }
            DIALOG_TEAM -> {
                val teamItem = item as IdNameModel
                setSelectedTeam(teamItem.id)
            }
        }
    }

    override fun onTermsResult(result: ErrorDisplayModel?) {
        // A failed terms load is shown like any other error.
        result?.let { onError(it) }
    }

    override fun onTermsAccepted() {
        // Checking the box also enables the register button through the listener set in
        // onViewCreated; registration must be non-null here.
        binding?.termsCheckBox?.isChecked = true
        registration!!.agreedToTerms = true
    }

    private fun trackEvent(tag: String?) {
        analytics.trackAction(tag)
    }

    /**
     * Helper Methods
     */
    private fun setProgressVisible(visible: Boolean) {
        binding?.progress?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showSportDialog() {
        val sportItems = sportItems
        val slug = selectedSlug

        if (sportItems == null || slug == null) {
            return
        }

        // The preselected item is the entry whose slug matches exactly, or null when the slug is
        // empty or not found.
        var selectedItem: SportItem? = null
        if (!StringUtils.isEmpty(slug)) {
            for (item in sportItems) {
                if (slug == item.slug) {
                    selectedItem = item
                    break
                }
            }
        }

        val dialog = EspnDialogFragment.DialogBuilder(activity, DIALOG_SPORT, 0)
            .setTitle(getString(R.string.register_favourite_sport))
            .setPositiveText(R.string.done)
            .setItems(sportItems, selectedItem)
        dialog.show(requireActivity(), childFragmentManager, TAG_SPORT_DIALOG)
    }

    private fun showTeamDialog() {
        val teamItems = teamItems
        if (teamItems == null || StringUtils.isEmpty(selectedSlug)) {
            return
        }

        var selectedItem: IdNameModel? = null
        // With the list built by populateTeams, id 0 matches the "no team" entry, so it is
        // preselected after a sport change.
        if (selectedTeamId >= 0) {
            for (i in teamItems.indices) {
                if (selectedTeamId == teamItems[i].id) {
                    selectedItem = teamItems[i]
                    break
                }
            }
        }

        val dialog = EspnDialogFragment.DialogBuilder(activity, DIALOG_TEAM, 0)
            .setTitle(getString(R.string.register_favourite_team))
            .setPositiveText(R.string.done)
            .setItems(teamItems, selectedItem)
        dialog.show(requireActivity(), childFragmentManager, TAG_TEAM_DIALOG)
    }

    /**
     * Uses a linear search by exact slug. It returns null for an empty slug, when no sports are
     * loaded, or when nothing matches.
     */
    private fun findSelectedSport(): League? {
        if (!StringUtils.isEmpty(selectedSlug)) {
            val sports = sports
            if (sports != null) {
                for (sport in sports) {
                    if (selectedSlug == sport.slug) {
                        return sport
                    }
                }
            }
        }
        return null
    }

    /**
     * For example, with id 0 and a built list the label shows the "no team" string; an id missing
     * from the list, or no list at all, clears the label to "".
     */
    private fun updateTeamDisplay() {
        if (selectedTeamId >= 0) {
            val teamItems = teamItems
            if (teamItems != null) {
                for (item in teamItems) {
                    if (selectedTeamId == item.id) {
                        binding?.teamLayout?.text = item.name
                        return // Break once we found the entry from the id
                    }
                }
            }
        }
        binding?.teamLayout?.text = ""
    }

    private fun setSelectedTeam(teamId: Int) {
        selectedTeamId = teamId
        // Local state and the label still update when registration is null.
        registration?.teamId = teamId
        updateTeamDisplay()
    }

    /**
     * Replaces teamItems with a new list, so an open dialog's items are not changed; only teams
     * whose canFavourite() is true follow the id-0 entry.
     */
    private fun populateTeams(teams: List<LeagueTeam>) {
        val list = ArrayList<IdNameModel>()
        teamItems = list
        list.add(IdNameModel(0, getString(R.string.no_team)))
        for (team in teams) {
            if (team.canFavourite()) list.add(IdNameModel(team.id, team.teamName))
        }
    }

    private fun updateSportDisplay() {
        val sport = findSelectedSport()
        binding?.sportLayout?.text = if (sport != null) sport.name else ""
        // The team picker is shown only when the selected league exists and its showTeams is true.
        binding?.teamLayout?.visibility = if (sport != null && sport.showTeams) View.VISIBLE else View.GONE
    }

    private fun setSelectedSport(slug: String) {
        // Picking the slug that is already selected does nothing, so the current team is kept. A
        // new slug rebuilds the team list when the league has teams, stores the slug and resets
        // the team to 0.
        if (selectedSlug == null || selectedSlug != slug) {
            selectedSlug = slug

            updateSportDisplay()
            val sport = findSelectedSport()
            sport?.teams?.let { populateTeams(it) }

            registration?.sportSlug = slug
            setSelectedTeam(0)
        }
    }

    private fun populateSports(leagues: List<League>) {
        sports = ArrayList()
        sportItems = ArrayList()

        sports?.addAll(leagues)

        for (league in leagues) {
            sportItems?.add(SportItem(league.slug, league.name))
        }

        // Defaults to the league whose slug lowercases to "afl", keeping its original casing: for
        // slugs ["x", "AFL"] selectedSlug becomes "AFL". It becomes "" when no league matches.
        selectedSlug = leagues
            .find { it.slug.lowercase(Locale.getDefault()) == "afl" }
            ?.slug ?: ""

        updateSportDisplay()
        findSelectedSport()?.teams?.let { populateTeams(it) }
        updateTeamDisplay()
    }

    override fun pauseRegistration() {
        // Does nothing when registration is null. Without a binding the slug and team id are still
        // copied but names and terms are not, and the entity is always pushed to the view model.
        registration?.apply {
            sportSlug = selectedSlug
            teamId = selectedTeamId

            binding?.apply {
                sportName = sportLayout.text
                teamName = teamLayout.text
                agreedToTerms = termsCheckBox.isChecked
            }

            loginRegisterViewModel.setRegisterEntity(this)
        }
    }

    fun validateInput(): Boolean {
        // The terms checkbox is the only check; without a binding validation passes.
        val validator = FieldValidator()

        binding?.apply {
            if (!termsCheckBox.isChecked) {
                validator.addError("you accept the terms")
                termsLink.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_warning_red_24dp,
                    0
                )
            }
        }

        if (validator.errorCount() != 0) {
            // The message is "Please enter " followed by the validator's combined error text, for
            // example the terms phrase added above.
            showMessage("Please enter " + validator.errorMessage())
            return false
        }
        return true
    }

    companion object {
        /**
         * Being in the companion object, this flag is shared by every instance and survives
         * fragment recreation within the process.
         */
        private var invalidStateShown = false

        private const val ARG_EMAIL_ADDRESS = "emailAddress"
        /**
         * Matched in onDialogOptionSelected to tell which picker returned an item.
         */
        const val DIALOG_SPORT = 1
        const val DIALOG_TEAM = 2
        private const val DIALOG_INVALID_STATE = 5
        /**
         * One of the two dismiss codes that log out and cancel the flow.
         */
        private const val DIALOG_ALERT_DISMISS = -55555

        private const val TAG_SPORT_DIALOG = "sportDialog"
        private const val TAG_TEAM_DIALOG = "teamDialog"
        private const val TAG_ALERT_DIALOG = "alertDialog"
        private const val TAG_DISMISS_DIALOG = "dismissDialog"
        private const val TAG_TERMS_DIALOG = "termsDialog"
        private const val OPEN_ONE_ID_REGISTRATION_SUCCESS = "oneid_registration_success"
        private const val OPEN_ONE_ID_LOGIN_SUCCESS = "oneid_login_success"
        private const val OPEN_ONE_ID_LOGIN_TIMED_OUT = "oneid_timed_out"
        private const val OPEN_ONE_ID_EMAIL_POPULATED = "oneid_deeplink_email_populated"

        @JvmStatic
        fun deepLinkFor(emailAddress: String?): String {
            return if (emailAddress.isNullOrEmpty()) {
                "footytips://deep-link/oneIdLoginSignUp"
            } else {
                "footytips://deep-link/oneIdLoginSignUp?e=$emailAddress"
            }
        }

        @JvmStatic
        fun newInstance(emailAddress: String?): OneIdAuthFragment {
            return OneIdAuthFragment().apply {
                emailAddress?.let {
                    arguments = Bundle(1).apply {
                        putString(ARG_EMAIL_ADDRESS, it)
                    }
                }
            }
        }
    }
}
