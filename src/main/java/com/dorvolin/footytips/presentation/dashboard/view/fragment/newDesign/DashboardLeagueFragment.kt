/*
 * Shows one league's tipping dashboard as a RecyclerView list and turns taps in that list into
 * deep-link navigation. onCreate gets a per-fragment DashboardViewModel and several
 * activity-scoped view models shared with sibling pages. onViewCreated wires observers: the league
 * list picks selectedLeague and initialises DashboardViewModel, whose view state then flows
 * through renderDashboard into DashboardMapper.map and adapter.submitList. Most handlers read
 * selectedLeague, which stays null until the leagues arrive. Scroll positions are saved per league
 * id in the shared DashboardStateViewModel on onDestroyView and restored after each fixture or
 * pre-round render. Page-view tracking skips repeated events and is only sent while resumed.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign

import ads.AdsManager
import analytics.AnalyticsEvent
import analytics.PageViewEvent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import callback.FragmentCallback
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.view.fragment.CompetitionDashboardFragment
import com.dorvolin.footytips.presentation.dashboard.model.DashboardModel
import com.dorvolin.footytips.presentation.dashboard.model.DashboardViewModel
import com.dorvolin.footytips.presentation.dashboard.model.EditorialNewsViewModel
import com.dorvolin.footytips.presentation.dashboard.view.fragment.DashboardEditorialFragment
import com.dorvolin.footytips.presentation.dashboard.view.fragment.models.NotificationBadgeViewModel
import com.dorvolin.footytips.presentation.model.LeaguesViewModel
import com.dorvolin.footytips.presentation.view.dialog.AlertDialogFragment
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import pager.PagerModel
import dashboarditems.RoundModel
import dashboardstate.DashboardMapper
import dashboard.DashboardStateViewModel
import util.DashboardRoundStatus
import dashboardutils.LeagueBackgrounds
import util.RoundStatusResolver
import dashboardview.DashboardAdapter
import dashboardview.DashboardCallbacks
import dashboardview.DashboardNavigationListener
import databinding.DashboardLeagueBinding
import decoration.HeadingItemDecoration
import javax.inject.Inject
import livedata.observeWith
import content.ContentItem
import league.League

/**
 * Implements both callback interfaces so that the adapter, which receives this fragment in
 * onCreate, can route list taps and paging requests into the overrides below.
 */
class DashboardLeagueFragment :
    Hilt_DashboardLeagueFragment<DashboardLeagueBinding>(), DashboardCallbacks, DashboardNavigationListener {

    @Inject lateinit var ads: AdsManager
    @Inject lateinit var dashboardMapper: DashboardMapper
    @Inject lateinit var picasso: Picasso

    private lateinit var viewModel: DashboardViewModel
    private lateinit var adapter: DashboardAdapter
    private lateinit var leaguesViewModel: LeaguesViewModel
    private lateinit var editorialNewsViewModel: EditorialNewsViewModel
    private lateinit var dashboardStateViewModel: DashboardStateViewModel
    private lateinit var notificationBadgeViewModel: NotificationBadgeViewModel
    /**
     * Requested from the same owner and class as dashboardStateViewModel, so ViewModelProvider
     * returns the same instance; only onLoadingChanged uses it.
     */
    private lateinit var dashboard: DashboardStateViewModel

    /**
     * Holds the last page-view event passed to updateTrackingParams, so an unchanged event is not
     * tracked again unless forced.
     */
    private var trackingParams: PageViewEvent? = null
    /**
     * Set by showLeagueRound once the loaded list contains the argument's league id; null until
     * then.
     */
    private var selectedLeague: League?= null

    private val trackingSource: String
        get() = "tipping"

    /**
     * Yields -1 when the argument is absent, and showLeagueRound then ignores every league list.
     */
    private val leagueIdArgument: Int
        get() = requireArguments().getInt(KEY_LEAGUE_ID, -1)

    /**
     * Returns null while no league is selected, which makes updateTrackingParams do nothing.
     */
    private fun buildTrackingParams(): PageViewEvent? {
        return selectedLeague?.let {
            PageViewEvent("home", trackingSource, it.slug, it.config.sportName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logger.log(Log.INFO, TAG, "onCreate")

        // Shared view models are scoped to the host activity so every dashboard page sees the same
        // instances; the fragment itself is used only when activity is null.
        val leagueScope: ViewModelStoreOwner = activity ?: this

        // Scoped to this fragment, so each league page keeps its own dashboard data and selected
        // game type.
        viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        viewModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))


        leaguesViewModel = ViewModelProvider(leagueScope).get(LeaguesViewModel::class.java)
        leaguesViewModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))

        editorialNewsViewModel = ViewModelProvider(leagueScope).get(EditorialNewsViewModel::class.java)
        editorialNewsViewModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))

        dashboardStateViewModel = ViewModelProvider(leagueScope).get(DashboardStateViewModel::class.java)
        dashboardStateViewModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))

        notificationBadgeViewModel = ViewModelProvider(leagueScope).get(NotificationBadgeViewModel::class.java)
        notificationBadgeViewModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))

        dashboard = ViewModelProvider(leagueScope).get(DashboardStateViewModel::class.java)
        dashboard.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))

        adapter = DashboardAdapter(requireContext(), this)
        adapter.setAds(ads)

        dashboardMapper.registerListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Saving runs first, while the RecyclerView and its layout manager can still be reached
        // through binding.
        saveScrollPosition()
        // The adapter is created in onCreate and outlives the view, so the view's reference to it
        // is dropped here.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.reloadIfLoaded()
        // forceUpdate is true so the last page view is sent again each time the page becomes
        // visible, even though the event has not changed.
        updateTrackingParams(trackingParams, true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DashboardLeagueBinding {
        return DashboardLeagueBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The stored game type reaches viewModel.initialise through the savedInstanceState that
        // showLeagueRound passes on.
        viewModel.saveSelectedGameType(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.log(Log.INFO, TAG, "onViewCreated")

        val leagueId = leagueIdArgument

        requireBinding().recyclerView.adapter = adapter
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireBinding().recyclerView.context)

        requireBinding().recyclerView.addItemDecoration(
            HeadingItemDecoration(
                requireBinding().recyclerView.context,
                requireBinding().recyclerView,
                R.layout.list_item_view_heading_dashboard,
                this
            )
        )

        requireBinding().swipeRefresh.setOnRefreshListener { viewModel.reloadIfLoaded() }

        // The loading state stays on until renderDashboard receives the first view state.
        adapter.setLoading(true)

        viewModel.getViewState().observeWith(viewLifecycleOwner, ::renderDashboard)
        viewModel.errorData.observe(viewLifecycleOwner, Observer { onError(it) })

        // Every emission of the league list goes through showLeagueRound with the bundle captured
        // here, so later emissions reuse the original savedInstanceState.
        leaguesViewModel.loadLeagues(true, false)
            .observeWith(viewLifecycleOwner) { leagues ->
                this.showLeagueRound(
                    leagues,
                    leagueId,
                    savedInstanceState
                )
            }
        leaguesViewModel.hasActiveLeague.observeWith(viewLifecycleOwner) {
            notificationBadgeViewModel.setBadgeVisible(
                it
            )
        }

        editorialNewsViewModel.editorialUrl.observeWith(viewLifecycleOwner) { url: String? ->
            if (url != null) {
                navigator().showFragment(
                    DashboardEditorialFragment.newInstance(
                        url
                    )
                )
                // Clearing the value stops the same URL from opening again, because LiveData
                // delivers its latest value to the observer added after the view is recreated.
                editorialNewsViewModel.editorialUrl.setValue(null)
            }
        }
        dashboardStateViewModel.roundPosition.observe(viewLifecycleOwner, Observer { position: Int? ->
            logger.log(
                Log.DEBUG,
                javaClass.simpleName,
                "DASHBOARD FRAGMENT= $position"
            )
        })
    }

    /**
     * Picks the list from selectedLeague and the status of game type 1: status 1 gives the
     * pre-round list, 2 or 3 the fixture list, any other value the default list. With no league it
     * shows the default list; a league that is not joined, a null model or a missing game type 1
     * gives the empty state. For example, a joined league whose game type 1 has status 3 goes to
     * showFixtureRound. It then updates the badge count, the background, any alert, the crash key
     * and tracking.
     */
    private fun renderDashboard(model: DashboardModel?) {

        adapter.setLoading(false)
        // Ends a pull-to-refresh started by the listener set in onViewCreated.
        binding?.swipeRefresh?.isRefreshing = false

        val league = selectedLeague

        if (league == null) {
            showDefaultRound()
        } else if (league.isJoined && model != null) {
            if (league.findGameType(1) != null) {
                if (league.findGameType(1).status == 1) {
                    showPreRound(model)
                } else if (league.findGameType(1).status == 2) {
                    showFixtureRound(model)
                } else if (league.findGameType(1).status == 3) {
                    showFixtureRound(model)
                } else {
                    showDefaultRound()
                }
            } else {
                showEmptyState(true)
            }
        } else {
            showEmptyState(true)
        }

        // The badge count is only taken from a model that belongs to a selected league.
        if (model != null && selectedLeague != null) {
            notificationBadgeViewModel.setBadgeCount(model.notificationCount)
        }

        updateBackground()

        if (model?.alert != null) {
            AlertDialogFragment.newInstance(requireContext(), model.alert!!)
                .show(requireActivity(), childFragmentManager, "alertDialog", this)
        }

        if (selectedLeague != null) {
            if (viewModel.getSelectedGameType() != null) {
                // The key value is the league name and game type name joined by a space, for
                // example "Premier Tips 1".
                logger.setCustomKey(
                    "last_dashboard",
                    selectedLeague?.name + " " + viewModel.getSelectedGameType().name
                )
            }
        }
        // forceUpdate is false, so repeated renders of the same league send only one page view.
        updateTrackingParams(buildTrackingParams(), false)
    }

    private fun showFixtureRound(model: DashboardModel) {

        // Unlike showPreRound, the round status is derived from the model by RoundStatusResolver
        // instead of being fixed.
        val mapped = dashboardMapper.map(
            selectedLeague,
            model,
            viewModel.getSelectedGameType(),
            viewModel.getPendingGameType(),
            RoundStatusResolver.resolve(model)
        )

        adapter.submitList(mapped)
        scrollToSavedPosition()
    }

    private fun showPreRound(model: DashboardModel) {

        val mapped = dashboardMapper.map(
            selectedLeague,
            model,
            viewModel.getSelectedGameType(),
            viewModel.getPendingGameType(),
            DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND)

        adapter.submitList(mapped)
        scrollToSavedPosition()
    }


    /**
     * Finds the league whose id matches leagueId and which differs from selectedLeague by equals,
     * so a re-emitted identical league does not re-initialise the view model. A match becomes
     * selectedLeague and sets up game type 1 as the selected type and the "bracket" game type as
     * the pending one.
     */
    private fun showLeagueRound(
        list: List<League>?,
        leagueId: Int,
        savedInstanceState: Bundle?
    ) {
        if (leagueId > -1 && list != null) {
            var league: League? = null
            for (l in list) {
                if (l.id == leagueId && isDifferentLeague(l)) {
                    league = l
                    break
                }
            }
            if (league == null) {
                // With no changed matching league the list is rebuilt as an empty state and the
                // view model is left untouched.
                showEmptyState(selectedLeague?.isJoined != true)
                return
            }
            selectedLeague = league
            if (league.hasGameTypes()) {
                viewModel.initialise(selectedLeague, league.findGameType(1).code, savedInstanceState)
                viewModel.selectGameType(league.findGameType(1))
                viewModel.setPendingGameType(league.findGameTypeBySlug("bracket"))
                // Reload right away only while visible
                if (isResumed) {
                    // When not resumed, onResume calls reloadIfLoaded later, so the load still
                    // happens once the page is shown.
                    viewModel.reloadIfLoaded()
                }
            } else {
                showEmptyState(!league.isJoined)
            }
        }
    }

    /**
     * Maps with a null model and UNKNOWN status, then refreshes the background, which
     * showDefaultRound does not do.
     */
    private fun showEmptyState(
        showAvailableCompetitions: Boolean
    ) {

        val mapped = dashboardMapper.map(
            selectedLeague,
            null,
            viewModel.getSelectedGameType(),
            viewModel.getPendingGameType(),
            DashboardRoundStatus.UNKNOWN
        )

        adapter.submitList(mapped)
        updateBackground()
    }

    fun showDefaultRound() {

        // Same mapping as the empty state apart from the trailing true flag passed to the mapper.
        val mapped = dashboardMapper.map(
            selectedLeague,
            null,
            viewModel.getSelectedGameType(),
            viewModel.getPendingGameType(),
            DashboardRoundStatus.UNKNOWN,
            true
        )

        adapter.submitList(mapped)
    }

    private fun scrollToSavedPosition() {
        // Keys are league ids as strings, e.g. league 42 is stored under "42", the same key that
        // saveScrollPosition writes.
        val leagueId = selectedLeague?.id.toString()
        val scrollPositions = dashboardStateViewModel.getScrollPositions().value
        if (scrollPositions?.containsKey(leagueId) == true) {
            val position = scrollPositions[leagueId]
            if (position != null) {
                val layoutManager = binding?.recyclerView?.getLayoutManager()
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPosition(position)
                }
                // A league only counts as visited when its saved position is restored while the
                // page is on screen.
                if (isResumed) {
                    dashboardStateViewModel.markVisited(leagueId)
                }
            }
        }
    }

    fun saveScrollPosition() {
        if (selectedLeague == null) {
            return
        }
        val leagueId = selectedLeague?.id.toString()
        // Can be -1 when no layout manager is attached, or when findFirstVisibleItemPosition finds
        // no visible item, and that value is stored as it is.
        var scrollPosition = getScrollPosition()
        // Position 1 counts as the top when the list holds more than one item
        if (scrollPosition == 1 && adapter.getItems().size > 1) {
            // For example, first visible item 1 in a list of five items is saved as 0, so the list
            // later reopens at its very top.
            scrollPosition = 0
        }
        dashboardStateViewModel.saveScrollPosition(leagueId, scrollPosition)
    }

    fun getScrollPosition(): Int {
        val layoutManager = binding?.recyclerView?.layoutManager
        if (layoutManager != null) {
            // The cast relies on the LinearLayoutManager installed in onViewCreated.
            return (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
        return -1
    }

    private fun updateBackground() {
        binding?.recyclerView?.let { it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.espn_dashboard_background))
        // setBackgroundResource replaces the color set just before; with no league the sport id 0
        // is used to pick the background.
        it.setBackgroundResource(LeagueBackgrounds.backgroundFor(selectedLeague?.config?.sportId ?: 0))
    }}

    /**
     * Compares with equals, so a league object equal to the current one counts as the same league.
     */
    private fun isDifferentLeague(newLeague: League?): Boolean {
        return if (selectedLeague == null) {
            true
        } else selectedLeague != newLeague
    }

    /**
     * Nothing happens for a null event or an unchanged event without forceUpdate. When the page is
     * not resumed the event is stored but not sent, and onResume sends it later with forceUpdate.
     */
    private fun updateTrackingParams(eventParams: PageViewEvent?, forceUpdate: Boolean) {
        if (eventParams != null && (eventParams != trackingParams || forceUpdate)) {
            // Set the new tracking info
            trackingParams = eventParams
            if (isResumed) {
                analytics.trackScreen(trackingParams)
            }
        }
    }


    companion object {

        private const val TAG = "DashboardLeagueFragment"


        private const val KEY_LEAGUE_ID = "KEY_LEAGUE_ID"
        private const val KEY_GAME_TYPE = "KEY_GAME_TYPE"

        /**
         * Only a PagerModel fills the arguments; any other ContentItem gets an empty bundle, so
         * leagueIdArgument is -1 and no league is ever shown.
         */
        @JvmStatic
        fun newInstance(pagerModel: ContentItem): DashboardLeagueFragment {
            val fragment = DashboardLeagueFragment()

            val args = Bundle()
            if (pagerModel is PagerModel) {
                args.putInt(KEY_LEAGUE_ID, pagerModel.leagueId)
                args.putString(KEY_GAME_TYPE, pagerModel.gameType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onOneIdAlert(alertType: String) {
        // The alert type is matched ignoring case.
        if ("oneidDisplayName".equals(alertType, ignoreCase = true)) {
            navigator().navigateTo(
                "footytips://deep-link/account?oneIdProfile=true")
        }
    }

    override fun onShareTipping() {
        val league = selectedLeague
        if (league != null) {
            // Opens the league's tipping page in an external viewer, built from the league slug;
            // nothing happens while no league is selected.
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://www.tipping-site.example/tipping/" + league.slug)))
        }
    }

    override fun onCompetitionSelected(
        dashboardRoundModel: RoundModel,
        autoSelectToggle: Boolean
    ) {
        // Needs selectedLeague with a slug as well, because the slug is force-unwrapped when the
        // link is built.
        if (viewModel.getSelectedGameType() != null) {
            navigator().navigateTo(
                CompetitionDashboardFragment.buildDeepLink(
                    dashboardRoundModel.id,
                    dashboardRoundModel.gameTypeId,
                    selectedLeague?.slug!!,
                    autoSelectToggle))
        }
    }

    /**
     * The link path is slug, game type code and round number; for roundNumber 7, previous true
     * links to round 6 and previous false to round 7.
     */
    override fun onTippingRoundChanged(previous: Boolean) {
        val dashboard = viewModel.getViewState().value as DashboardModel?
        val selectedGameType = viewModel.getSelectedGameType()
        if (dashboard != null && selectedGameType != null) {
            if (selectedLeague?.slug != null) {
                var roundId = dashboard.roundNumber
                // Step back one round when the previous round is requested
                if (previous) {
                    roundId--
                }
                navigator().navigateTo(
                    "footytips://deep-link/tipping/" +
                        selectedLeague?.slug!! + "/" + selectedGameType.code + "/" + roundId
                )
            }
        }
    }

    /**
     * Links one round past the model's round number, e.g. round 7 leads to round 8.
     */
    override fun onTippingRoundNext() {
        val dashboard = viewModel.getViewState().value as DashboardModel?
        val selectedGameType = viewModel.getSelectedGameType()
        if (dashboard != null && selectedGameType != null) {
            if (selectedLeague?.slug != null) {
                var roundId = dashboard.roundNumber
                roundId++
                navigator().navigateTo(
                    "footytips://deep-link/tipping/" +
                        selectedLeague?.slug!! + "/" + selectedGameType.code + "/" + roundId
                )
            }
        }
    }

    /**
     * A null or blank URL is replaced by a fixed news page, and the tracking query parameter is
     * then appended to whichever URL is used.
     */
    override fun onEditorialTapped(url: String?, analyticsName: String?) {
        var url = url
        if (url == null || url.isBlank()) {
            // Fall back in the unexpected case we have no URL
            url = "https://www.news-site.example/"
        }

        navigator().showFragment(DashboardEditorialFragment.newInstance("$url?ex_cid=news_footy_profile_home_module"))
        viewModel.submitSearch(analyticsName)
    }

    /**
     * autoSelectToggle picks between allRounds and rounds; the first round with a matching id is
     * opened, and negative ids are ignored.
     */
    override fun onRoundSelected(roundId: Int, autoSelectToggle: Boolean) {
        val dashboard = viewModel.getViewState().value as DashboardModel?
        if (dashboard != null && roundId >= 0) {
            val models: List<RoundModel> =
                if (autoSelectToggle) dashboard.allRounds else dashboard.rounds
            for (r in models) {
                if (r.id == roundId) {
                    onCompetitionSelected(r, autoSelectToggle)
                    break
                }
            }
        }
    }

    override fun onNoOp() {
        // Nothing to do
    }

    override fun goToPreviousPage() {
        // Paging is delegated to the shared state view model, so every page observing it sees the
        // change.
        dashboardStateViewModel.previousPage()
    }

    override fun goToNextPage() {
        dashboardStateViewModel.nextPage()
    }

    override fun onCompetitionTapped(
        dashboardRoundModel: RoundModel,
        containerRoundId: Int
    ) {
        // Unlike onCompetitionSelected, the deep link is built with the flags false and true.
        if (viewModel.getSelectedGameType() != null) {
            navigator().navigateTo(
                CompetitionDashboardFragment.buildDeepLink(
                    dashboardRoundModel.id,
                    dashboardRoundModel.gameTypeId,
                    selectedLeague?.slug!!,
                    false,
                    true
                )
            )
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // postValue lets this be called off the main thread; observers receive the value later on
        // the main thread.
        dashboard.roundLoading.postValue(isLoading)
    }

    override fun onFooterShown() {
    }

    override fun onStandingsTapped() {
        super.onStandingsTapped()
        // Runs after the base handling so the dashboard data is reloaded once standings have been
        // handled.
        viewModel.reloadIfLoaded()
    }

    override fun onReadMoreTapped() {
        analytics.trackAction("Home_Latest_Read_More_Tap")
        val leagueName = selectedLeague?.name
        val leagueSportLabel = selectedLeague?.config?.sportLabel
        // Only non-null values are added as parameters, e.g. a league name "Alpha" with no sport
        // label gives "param1=Alpha"; with both null the query after "?" is empty.
        navigator().navigateTo(
            "footytips://deep-link/EditorialNewFragment?" +
                listOfNotNull(leagueName?.let { "param1=$it" },
                leagueSportLabel?.let { "param2=$it" }).joinToString("&")
        )
    }

    override fun onBracketPromoTapped(
        leagueSlug: String,
        leagueSportSlug: String
    ) {
        // The same click is recorded in the app's analytics and in Firebase Analytics before
        // navigating to the league's bracket deep link.
        analytics.trackEvent(
            AnalyticsEvent(
                "BracketDashboardPromo",
                "BracketDashboardPromoClick",
                leagueSlug,
                leagueSportSlug
            )
        )

        // Firebase
        val bundle = Bundle()
        bundle.putString("platform", "android")
        bundle.putString("league", leagueSlug)
        FirebaseAnalytics
            .getInstance(requireContext())
            .logEvent("BracketDashboardPromoClick", bundle)

        val deeplink = "footytips://deep-link/bracket/$leagueSlug"
        navigator().navigateTo(deeplink)
    }
}
