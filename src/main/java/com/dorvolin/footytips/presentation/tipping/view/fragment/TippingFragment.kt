/*
 * Shows one league's round for tipping, sends each user choice to TippingViewModel and draws
 * whatever that view model's LiveData emits. The league list comes first from the activity's
 * LeaguesViewModel. The argument slug picks the league, the view model is seeded with the argument
 * game type, the round and any saved state, and then the round is loaded and the tabs are built.
 * Margin and stake pickers, unsaved-tip prompts and the leave prompt are dialogs. Each dialog's
 * request code routes its answer back through onPositiveWithData, onDialogAction or onNegative,
 * and the tip or action it concerns waits in a field until then. The companion builds arguments
 * from a deep link or from ids.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment

import adapter.TippingAdapter
import ads.AdsManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import calculator.TippingCalculatorListener
import callback.TippingCallbacks
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.model.LeaguesViewModel
import com.dorvolin.footytips.presentation.tipping.model.TippingViewModel
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment
import com.google.android.material.tabs.TabLayout
import databinding.TippingBinding
import g8.PendingAction
import g8.TipModel2
import g8.TippingData
import javax.inject.Inject
import league.League
import presenter.StakePresenter
import util.StringUtils
import z7.LeagueConfigModel
import z7.RemoveTipRequest

/**
 * A league's round to tip (link tipping/{league}[/{gameType}[/{round}]]): the game types as tabs,
 * the round with its previous and next, its matches to tip (a margin picked where the game or the
 * match asks one, a stake in a flexi game), jokers, byes, results and odds; the league's table
 * as a panel, a match's preview as a dialog. Changing round, game or leaving with unsaved tips
 * asks first; the submit button sends the tips and shows the server's answer.
 */
class TippingFragment : Hilt_TippingFragment<TippingBinding>(), StakePresenter, TippingCallbacks,
    TippingCalculatorListener, LeagueStandingsFragment.StandingsListener {

    @Inject
    lateinit var adsManager: AdsManager

    private lateinit var viewModel: TippingViewModel
    /**
     * Scoped to the activity rather than this fragment, so the league list outlives this screen.
     */
    private lateinit var leaguesViewModel: LeaguesViewModel
    private var tippingAdapter: TippingAdapter? = null
    /**
     * Kept from onCreate until the leagues arrive, when onLeaguesLoaded passes it to
     * updateLeagueData so the view model can restore itself.
     */
    private var savedState: Bundle? = null
    /**
     * The action the unsaved-tips dialog asks about: handed to the view model on discard, dropped
     * on any other answer.
     */
    private var pendingAction: PendingAction? = null
    /**
     * The tip waiting for the margin dialog's number; stakeTip does the same for the stake dialog,
     * and both are cleared after any positive answer.
     */
    private var marginTip: TipModel2? = null
    private var stakeTip: TipModel2? = null
    /**
     * Set once leaving is confirmed, so a later allowsBackNavigation lets back through instead of
     * asking again.
     */
    private var leaving = false
    /**
     * Set on the first render that has live scores, so refreshScores is started only once.
     */
    private var followingScores = false
    /**
     * True while tabs are added or selected from code, so the tab listener does not report those
     * selections to the view model as taps.
     */
    private var selectingTab = false

    /**
     * create always puts the slug in the arguments; without it the !! throws.
     */
    private val leagueSlug: String
        get() = requireArguments().getString(ARG_LEAGUE)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        viewModel = ViewModelProvider(this)[TippingViewModel::class.java]
        leaguesViewModel = ViewModelProvider(requireActivity())[LeaguesViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): TippingBinding =
        TippingBinding.inflate(inflater, container, attach)

    override fun isPagerMode() = false

    override fun getDefaultPageIndex() = 1

    override fun shouldShowProfileImage() = true

    /**
     * Falls back to the generic tipping title until the view model has a league.
     */
    override fun getTitle(): String? =
        viewModel.selectedLeague?.name ?: getString(R.string.tipping_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        // The fragment serves as the adapter's stake presenter, tip callbacks and calculator
        // listener, so taps in rows come back to the overrides below.
        tippingAdapter = TippingAdapter(requireContext(), this, this, this, navigator(), adsManager)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = tippingAdapter
        // The arrows only ask the view model; render keeps them enabled within the round bounds.
        binding.previousRoundButton.setOnClickListener { viewModel.selectRound(viewModel.round - 1) }
        binding.nextRoundButton.setOnClickListener { viewModel.selectRound(viewModel.round + 1) }
        binding.standingsButton.setOnClickListener { showStandings(true) }
        binding.gameTypeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selections made from code by showGameTypes and selectCurrentTab are skipped;
                // only a tap reaches selectGameType.
                if (!selectingTab) {
                    viewModel.selectGameType(tab.tag as LeagueConfigModel)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        viewModel.tippingLiveData.observe(viewLifecycleOwner, ::render)
        viewModel.actionLiveData.observe(viewLifecycleOwner, ::confirmAction)
        // Only the first of the pair, the tip, is used to build the margin picker.
        viewModel.oddsSelectionLiveData.observe(viewLifecycleOwner) { askMargin(it.first) }
        viewModel.flexiLiveData.observe(viewLifecycleOwner, ::askStake)
        viewModel.errorData.observe(viewLifecycleOwner, ::showError)
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            binding.progressView.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        viewModel.messageData.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                showMessage(message)
                // Cleared after showing, because LiveData hands its last value to a new observer
                // and a recreated view would show the message again.
                viewModel.messageData.value = null
            }
        }
        // Nothing is loaded for tipping until onLeaguesLoaded finds this fragment's league in the
        // list.
        leaguesViewModel.loadLeagues(false, true).observe(viewLifecycleOwner, ::onLeaguesLoaded)
    }

    override fun onDestroyView() {
        // Cleared with the view; the adapter's uses go through ?. and do nothing until
        // onViewCreated makes a new one.
        tippingAdapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state; onCreate keeps this bundle as savedState for the
        // next updateLeagueData.
        viewModel.saveState(outState)
    }

    private fun onLeaguesLoaded(leagues: List<League>?) {
        // A null list or one without this slug leaves the screen as it is.
        val league = leagues?.firstOrNull { it.slug == leagueSlug } ?: return
        val arguments = requireArguments()
        // A missing round argument reads as getInt's default 0, which newInstance documents as the
        // current round. The round loads only when this returns true, but the tabs and title are
        // refreshed on every emission.
        if (viewModel.updateLeagueData(leagues, league, arguments.getString(ARG_GAME_TYPE),
                arguments.getInt(ARG_ROUND), null, null, savedState)) {
            viewModel.loadTipping()
        }
        showGameTypes(league)
        updateTitle(league.name)
    }

    /** A tab per round game (tipping, margins, flexi) of the league. */
    private fun showGameTypes(league: League) {
        val tabs = requireBinding().gameTypeTabs
        // removeAllTabs and addTab with selected = true both fire onTabSelected, so the flag must
        // wrap them.
        selectingTab = true
        tabs.removeAllTabs()
        // Only game types of type 1 or 2 get a tab.
        for (gameType in league.gameTypes.filter { it.type == 1 || it.type == 2 }) {
            tabs.addTab(tabs.newTab().setText(gameType.name).setTag(gameType), gameType == viewModel.gameType)
        }
        selectingTab = false
        // With a single tab the bar is hidden.
        tabs.visibility = if (tabs.tabCount > 1) View.VISIBLE else View.GONE
    }

    /**
     * Moves the tab bar back to the view model's game type without telling it, matching tabs by
     * tag equality. This runs after each render and after a cancelled dialog, undoing a tap that
     * asked for confirmation.
     */
    private fun selectCurrentTab() {
        val tabs = binding?.gameTypeTabs ?: return
        selectingTab = true
        for (i in 0 until tabs.tabCount) {
            if (tabs.getTabAt(i)?.tag == viewModel.gameType) {
                tabs.getTabAt(i)?.select()
            }
        }
        selectingTab = false
    }

    private fun render(data: TippingData) {
        // A saved stake answers with the stakes alone; the round is loaded again right after.
        val league = viewModel.selectedLeague ?: return
        val gameType = viewModel.gameType ?: return
        val binding = binding ?: return
        if (data.refreshRequired) {
            return
        }
        binding.roundTitle.text = StringUtils.getRoundTitle(requireContext(), gameType, viewModel.round, true)
        // Previous is off at round 1. Next is off at the last round, with roundCount 0 meaning no
        // limit: with roundCount 23, round 23 disables next, and with roundCount 0 next stays on.
        binding.previousRoundButton.isEnabled = viewModel.round > 1
        binding.nextRoundButton.isEnabled = gameType.roundCount == 0 || viewModel.round < gameType.roundCount
        binding.standingsButton.visibility = if (league.hasStandings) View.VISIBLE else View.GONE
        // Type 2 shows the points left and hides the submit button; other types do the reverse.
        binding.pointsRemainingText.visibility = if (gameType.type == 2) View.VISIBLE else View.GONE
        binding.pointsRemainingText.text = getString(R.string.tipping_points_remaining, data.availablePoints)
        binding.submitButton.visibility = if (gameType.type == 2) View.GONE else View.VISIBLE
        // Submit is enabled only while the round is not locked and the view model holds unsent
        // tips.
        binding.submitButton.isEnabled = !data.locked && viewModel.isSubmitPending
        tippingAdapter?.setData(league, gameType, data)
        // The tabs are synced on every render, since the game type can change in the view model
        // rather than by a tap.
        selectCurrentTab()
        if (data.liveScores && !followingScores) {
            followingScores = true
            viewModel.refreshScores()
        }
    }

    /** The submit button. */
    fun submitTips() {
        viewModel.submitTips()
    }

    private fun confirmAction(action: PendingAction) {
        // Kept until the dialog answers; the PENDING_DIALOG request code routes a discard to
        // onDialogAction.
        pendingAction = action
        EspnDialogFragment.DialogBuilder(context, PENDING_DIALOG, 0)
            .setContentTitle(R.string.tipping_unsaved_title)
            .setMessage(R.string.tipping_unsaved_message)
            .setPositiveText(R.string.tipping_unsaved_discard)
            .setNegativeText(R.string.cancel)
            .show(requireActivity(), childFragmentManager, "unsavedTipsDialog")
    }

    /** A tip that needs a margin: picked from the match's bounds. */
    private fun askMargin(tip: TipModel2) {
        // Without the match in the current data there are no bounds, so nothing is asked.
        val match = viewModel.tippingLiveData.value?.findMatch(tip.matchId) ?: return
        // When the bounds allow one value or none, the minimum is set without a dialog; for
        // example, minimum 1 and maximum 1 set 1.
        if (match.marginMaximum <= match.marginMinimum) {
            viewModel.setTeamOption(tip, match.marginMinimum)
            return
        }
        marginTip = tip
        // The picker starts at the tip's margin clamped into the bounds, so margin 0 with bounds
        // 1..39 starts at 1.
        EspnDialogFragment.DialogBuilder(context, MARGIN_DIALOG, 0)
            .setTitle(R.string.tipping_select_margin)
            .setPositiveText(R.string.done)
            .setNumberRange(match.marginMinimum, match.marginMaximum, tip.margin.coerceIn(match.marginMinimum, match.marginMaximum))
            .show(requireActivity(), childFragmentManager, "marginDialog")
    }

    /** A flexi tip: its stake, up to the points left. */
    private fun askStake(tip: TipModel2) {
        // With no data loaded, zero points are available.
        val available = viewModel.tippingLiveData.value?.availablePoints ?: 0
        // With 0 or 1 point there is nothing to pick, and that value goes straight to
        // setFlexiOption.
        if (available <= 1) {
            viewModel.setFlexiOption(tip, available)
            return
        }
        stakeTip = tip
        EspnDialogFragment.DialogBuilder(context, STAKE_DIALOG, 0)
            .setTitle(R.string.tipping_select_stake)
            .setPositiveText(R.string.done)
            .setNumberRange(1, available, 1)
            .show(requireActivity(), childFragmentManager, "stakeDialog")
    }

    /**
     * The dialog's data is the picked number; the tip it applies to is the one stored when the
     * dialog was shown. Other codes go to the base class, which calls onDialogAction.
     */
    override fun onPositiveWithData(requestCode: Int, data: Any) {
        when (requestCode) {
            MARGIN_DIALOG -> marginTip?.let { viewModel.setTeamOption(it, data as Int) }
            STAKE_DIALOG -> stakeTip?.let { viewModel.setFlexiOption(it, data as Int) }
            else -> super.onPositiveWithData(requestCode, data)
        }
        // Both stored tips are cleared whichever dialog answered.
        marginTip = null
        stakeTip = null
    }

    override fun onDialogAction(actionKey: Int) {
        when (actionKey) {
            // On discard the view model carries out the stored action, such as the round or game
            // change that was held back.
            PENDING_DIALOG -> pendingAction?.let { viewModel.handleAction(it) }
            LEAVE_DIALOG -> {
                // Lets the next allowsBackNavigation pass without the prompt.
                leaving = true
                navigator().navigateBack()
            }
        }
        pendingAction = null
    }

    /**
     * A cancel or dismissal drops the pending action and resets the tab bar, undoing a tab tap
     * that was waiting on the prompt.
     */
    override fun onNegative(requestCode: Int) {
        pendingAction = null
        selectCurrentTab()
    }

    override fun onCancelled(requestCode: Int) = onNegative(requestCode)

    override fun allowsBackNavigation(): Boolean {
        // Back is blocked while tips are unsent; confirming the prompt arrives as LEAVE_DIALOG in
        // onDialogAction.
        if (!leaving && viewModel.isSubmitPending) {
            EspnDialogFragment.DialogBuilder(context, LEAVE_DIALOG, 0)
                .setContentTitle(R.string.tipping_unsaved_title)
                .setMessage(R.string.tipping_unsaved_message)
                .setPositiveText(R.string.tipping_unsaved_discard)
                .setNegativeText(R.string.cancel)
                .show(requireActivity(), childFragmentManager, "leaveDialog")
            return false
        }
        return true
    }

    /**
     * The panel is created on first show and kept under the STANDINGS tag; hiding only hides the
     * container and the panel's controls.
     */
    private fun showStandings(show: Boolean) {
        val binding = binding ?: return
        var panel = childFragmentManager.findFragmentByTag(STANDINGS) as LeagueStandingsFragment?
        if (show && panel == null) {
            panel = LeagueStandingsFragment()
            // commitNow makes the panel exist before it is given the league below.
            childFragmentManager.beginTransaction().replace(R.id.standingsContainer, panel, STANDINGS).commitNow()
        }
        binding.standingsContainer.visibility = if (show) View.VISIBLE else View.GONE
        panel?.let {
            it.visible = show
            if (show) {
                viewModel.selectedLeague?.let(it::selectLeague)
                it.showControls()
                // Each opening of the panel is tracked as an analytics event.
                analytics.track(viewModel.buildLeagueLadderEvent())
            } else {
                it.hideControls()
            }
        }
    }

    override fun onCloseClicked() = showStandings(false)

    override fun onStandingsUpdated() {}

    override fun onTeamClick(tip: TipModel2, request: RemoveTipRequest) = viewModel.onTeamClick(tip, request)

    override fun onTipChanged(tip: TipModel2, request: RemoveTipRequest) =
        viewModel.onTipChanged(tip, request)

    /** A stake taken back: in a flexi game a tap on the team staked on takes it back. */
    override fun removeTip(stake: TipModel2, request: RemoveTipRequest) = viewModel.onTeamClick(stake, request)

    override fun onMatchPreviewClick(index: Int) {
        // index is a row position in the adapter; nothing opens when the adapter is gone or has no
        // match there.
        val match = tippingAdapter?.getMatch(index) ?: return
        MatchPreviewFragment.newInstance(match.id).show(childFragmentManager, "matchPreview")
    }

    override fun openUrl(url: String) = navigator().openUrl(url)

    override fun onJokerChecked(jokerId: Int, checked: Boolean) =
        viewModel.onJokerChanged(jokerId, checked)

    /** The singles odds tapped: the odds supplier's page. */
    override fun onSinglesOddsClicked(odds: Int) {
        // Opens the odds' default link only when the loaded data has one.
        viewModel.tippingLiveData.value?.odds?.defaultUrl?.let { navigator().openUrl(it) }
    }

    override fun onImpressionUrl(url: String) {
        logger.log(android.util.Log.INFO, "TippingFragment", "calculator ad impression $url")
    }

    companion object {
        /**
         * ARG_USER and ARG_COMPETITION also serve as the link's query parameter names.
         */
        private const val ARG_LEAGUE = "league"
        private const val ARG_GAME_TYPE = "gameType"
        private const val ARG_ROUND = "round"
        private const val ARG_USER = "userId"
        private const val ARG_COMPETITION = "competitionId"
        private const val STANDINGS = "standings"
        /**
         * Request codes of this fragment's dialogs, told apart in onPositiveWithData and
         * onDialogAction.
         */
        private const val MARGIN_DIALOG = 1
        private const val STAKE_DIALOG = 2
        private const val PENDING_DIALOG = 3
        private const val LEAVE_DIALOG = 4

        /** The link to a league's current round. */
        @JvmStatic
        fun createLeagueDeepLink(slug: String) = "footytips://deep-link/tipping/$slug"

        /**
         * The link to a league's game (its slug, e.g. "tipping"), for a member's tips (userId) in a
         * competition when given.
         */
        @JvmStatic
        fun createArguments(league: String, gameType: String, userId: Int? = null, competitionId: Int? = null): String =
            Uri.parse(createLeagueDeepLink(league)).buildUpon().appendPath(gameType).apply {
                userId?.let { appendQueryParameter(ARG_USER, it.toString()) }
                competitionId?.let { appendQueryParameter(ARG_COMPETITION, it.toString()) }
            }.build().toString()

        /** A league's round of a game type (its id); round 0 for the current one. */
        @JvmStatic
        fun newInstance(slug: String, gameType: Int, round: Int) = create(slug, gameType.toString(), round, null, null)

        /** The screen of a link tipping/{league}[/{gameType}[/{round}]][?userId=&competitionId=]. */
        @JvmStatic
        fun fromLink(uri: Uri): TippingFragment {
            val segments = uri.pathSegments
            return create(segments[1], segments.getOrNull(2), segments.getOrNull(3)?.toIntOrNull() ?: 0,
                uri.getQueryParameter(ARG_USER)?.toIntOrNull(), uri.getQueryParameter(ARG_COMPETITION)?.toIntOrNull())
        }

        private fun create(slug: String, gameType: String?, round: Int, userId: Int?, competitionId: Int?) =
            TippingFragment().apply {
                // The game type, user and competition may be null here; onLeaguesLoaded reads the
                // game type as a nullable string.
                arguments = bundleOf(ARG_LEAGUE to slug, ARG_GAME_TYPE to gameType, ARG_ROUND to round,
                    ARG_USER to userId, ARG_COMPETITION to competitionId)
            }
    }
}
