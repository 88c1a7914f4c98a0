/*
 * Hosts the home screen's view pager, rebuilding its pages each time DashboardLeaguesViewModel
 * publishes a league model. The fragment keeps two parallel lists, the base class's pages and its
 * own pageItems, and inserts or clears them together so that an index in one names the same page
 * in the other. The selected page and page count go through an activity-scoped
 * DashboardStateViewModel, which also asks the pager to move. Deep-link arguments built by the
 * companion choose the initial league and game type, and the fragment also manages a banner ad's
 * load, pause and teardown.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign

import ads.AdConfigHelper
import ads.AdsManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import pager.MainPagerAdapter
import pager.PagerModel
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.dashboard.view.fragment.DashboardAdvertisementFragment
import com.dorvolin.footytips.presentation.dashboard.view.fragment.models.DashboardLeaguesViewModel
import com.dorvolin.footytips.presentation.view.dialog.RatingDialog
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import callback.FragmentCallback
import rating.RatingLimiter
import dashboard.DashboardLeagueModel
import dashboard.DashboardStateViewModel
import javax.inject.Inject
import math.RangeUtils
import databinding.DashboardPagerBinding
import notification.NotificationsUtil
import content.ContentItem
import model.DashboardPage

class DashboardPagerContainerFragment : Hilt_DashboardPagerContainerFragment<DashboardPagerBinding>() {

    private var showAdvertisements = false

    private var firstResume = true

    /**
     * Used when no "gameTypeSlug" argument is given; while it is "bracket", updateAdapter never
     * picks a league page to select.
     */
    private var gameTypeSlug = "tipping"

    private val pageItems = ArrayList<DashboardPage>()

    private lateinit var dashboardViewModel: DashboardStateViewModel
    private lateinit var dashboardLeaguesViewModel: DashboardLeaguesViewModel

    @Inject
    lateinit var ratingLimiter: RatingLimiter

    @Inject
    lateinit var ads: AdsManager

    @Inject
    lateinit var notificationsUtil: NotificationsUtil

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = selectPage(position)
    }

    private fun selectPage(position: Int) {
        dashboardViewModel.setCurrentPage(position)
    }

    private fun showRatingDialog() {
        context?.let {
            if (ratingLimiter.shouldShow()) {
                RatingDialog.create(it)
                    .show(childFragmentManager, "RatingDialog")
            }
        }
    }

    // Places an advertisement page at every fourth position of the original page list
    private fun insertAdvertisements() {
        // The range end is fixed at the size before any insert, and each insert shifts later pages
        // right by one, so with 8 pages ads land at indices 3 and 7 of the growing list. With 2 or
        // 3 pages one ad goes at index 1, and with 0 or 1 pages there are none.
        if (pages.size == 2 || pages.size == 3) {
            insertAdPage(1)
        } else if (pages.size > 3) {
            for (i in 1 until pages.size) {
                if ((i + 1) % 4 == 0) {
                    insertAdPage(i)
                }
            }
        }
    }

    private fun addDashboardPage() {
        // Only fills an empty pager with a single placeholder page.
        if (pages.isEmpty()) {
            pages.add(0, ContentItem("PAGER_DASHBOARD"))
            pageItems.add(0, DashboardPage())
            dashboardViewModel.setPageCount(pages.size)
            super.refreshPages()
        }
    }

    private fun insertAdPage(index: Int) {
        pages.add(index, ContentItem("PAGER_DASHBOARD_ADVERTISEMENT"))
        pageItems.add(index, DashboardPage(true))
    }

    override fun shouldShowHomeProfile(): Boolean {
        return true
    }

    override fun isPagerMode(): Boolean =
        true

    /** The home screen is the back stack's root, as My Competitions is its tab's. */
    override fun isRootScreen(): Boolean? = true

    override fun getDefaultPageIndex(): Int {
        return 0
    }

    /**
     * Rebuilds every page from the model, keeping only leagues of type 1 or 2, then chooses which
     * page to show.
     */
    fun updateAdapter(dashboardLeagueModel: DashboardLeagueModel) {
        pages.clear()
        pageItems.clear()
        var pageItem: DashboardPage? = null
        dashboardLeagueModel.leagues.forEach { item ->
            if (item.type in setOf(1, 2)) {
                pages.add(
                    PagerModel(item.id).also { model ->
                        val page = DashboardPage(item, false, false)
                        // A league matches when its slug equals the model title or the "league"
                        // argument; if several match, the last one wins because pageItem is
                        // overwritten.
                        if (item.slug == dashboardLeagueModel.title || item.slug == arguments?.getString(
                                "league"
                            )
                        ) {
                            if (gameTypeSlug != "bracket") {
                                // Removing the argument lets a deep-linked league be selected
                                // once; later rebuilds match only on the title.
                                arguments?.remove("league")
                                model.setGameTypeSlug(gameTypeSlug)
                                pageItem = page
                            }
                        }
                        pageItems.add(page)
                    }
                )
            }
        }
        if (showAdvertisements) {
            insertAdvertisements()
        }
        super.refreshPages()
        dashboardViewModel.setPageCount(adapter.count)
        // With no match, the stored page, or the pager's default position, is clamped to the new
        // range: a stored page 5 with 3 pages becomes 2.
        if (pageItem == null) {
            RangeUtils.clamp(
                dashboardViewModel.selectedPage().value ?: viewPager.getDefaultPosition(),
                0,
                adapter.count - 1
            ).also { pos ->
                dashboardViewModel.setCurrentPage(pos, true)
            }
        } else {
            // A matched title clears the last-tipped value through the view model.
            if (dashboardLeagueModel.title.isNotBlank()) {
                dashboardLeaguesViewModel.clearLastTipped()
            }
            (pageItems.indexOf(pageItem).coerceAtLeast(0) + viewPager.getPositionOffset()).also { position ->
                dashboardViewModel.setCurrentPage(position, true)
            }
        }
    }

    val isPagerMode2: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("gameTypeSlug")?.let { gameTypeSlug = it }
        // Scoped to the activity when attached, so other fragments share the same page state; the
        // leagues view model below is scoped to this fragment only.
        dashboardViewModel = ViewModelProvider(activity ?: this)[DashboardStateViewModel::class.java].also {
            it.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))
        }
        dashboardLeaguesViewModel = ViewModelProvider(this)[DashboardLeaguesViewModel::class.java].also {
            it.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))
        }
        // Registering here is what makes the leagues view model fetch on each resume and clear its
        // use cases when this fragment is destroyed.
        lifecycle.addObserver(dashboardLeaguesViewModel)
        dashboardLeaguesViewModel.errorData.observe(this, ::onError)
        dashboardViewModel.watchD().observe(this, ::handleWatchD)
        if (arguments?.getBoolean("showRatingDialog") == true) {
            showRatingDialog()
        }
        notificationsUtil.register(this)
    }

    override fun onDestroyView() {
        notificationsUtil.unregister()
        // The ad view is detached from its parent before destroy so the view tree no longer holds
        // it.
        binding?.adView?.let { adView ->
            (adView.parent as? ViewGroup)?.removeView(adView)
            adView.destroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        requireBinding().adView.pause()
        super.onPause()
    }

    override fun onResume() {
        // A new banner request is skipped while one is still loading; the callback reads binding
        // again, since the view may be gone by the time it runs.
        requireBinding().adView.let { view ->
            if (!view.isLoading) {
                val request = ads.buildRequest(R.string.adContentCompetitionUrl)
                AdConfigHelper.loadBanner(
                    view.context,
                    320,
                    50,
                    R.string.Footytips_home_Android_320x50,
                    request
                ) {
                    ads.loadAd(binding?.adView, request, 0)
                }
            }
        }
        super.onResume()
        // The notification prompt is shown on the first resume of each fragment instance only.
        if (firstResume) {
            firstResume = false
            notificationsUtil.showPrompt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adViews.add(requireBinding().adView)
        viewPager.addOnPageChangeListener(pageChangeListener)
        dashboardViewModel.selectedPage().observe(viewLifecycleOwner) {
            logger.log(Log.DEBUG, logTag(), "DASHBOARD= $it")
        }
        // Lets the shared view model move the pager, for example from setCurrentPage calls.
        dashboardViewModel.setOnPageRequest {
            viewPager.setCurrentItem(it)
        }
        dashboardLeaguesViewModel.getLeagueModel().observe(viewLifecycleOwner) { item ->
            updateAdapter(item)
        }
        hideKeyboard()
        // Runs after hideKeyboard. It adds a page only if no leagues have filled the list yet.
        addDashboardPage()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = DashboardPagerBinding.inflate(inflater, container, attachToRoot)

    /**
     * Each fragment-level resume forces a full reload, separate from the lifecycle onResume
     * refresh.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        dashboardLeaguesViewModel.reload()
    }

    fun handleWatchD(showWatchD: Boolean?) {
        Log.i(logTag(), "showWatchD=$showWatchD")
        // A null value leaves the ad as it is; true hides it, false shows it.
        if (showWatchD == null) return
        binding?.adView?.apply {
            visibility = if (showWatchD) View.GONE else View.VISIBLE
        }
    }

    companion object {

        init {
            // Each league page ("PAGER_DASHBOARD") of the home pager is a DashboardLeagueFragment,
            // a full-page ad between them a DashboardAdvertisementFragment.
            MainPagerAdapter.registerPage(PagerModel.PAGER_DASHBOARD) { DashboardLeagueFragment.newInstance(it) }
            MainPagerAdapter.registerPage("PAGER_DASHBOARD_ADVERTISEMENT") { DashboardAdvertisementFragment.newInstance() }
        }

        @JvmStatic
        fun homeDeepLink(): String {
            return ("footytips://deep-link/home")
        }

        @JvmStatic
        fun buildLeagueDeepLink(leagueSlug: String): String {
            return buildDeepLink(leagueSlug)
        }

        fun buildDeepLink(leagueSlug: String, gameType: String? = null, showRatingDialog: Boolean? = null): String {
            var deepLink = "footytips://deep-link/" + "home/*".replace("*", leagueSlug)
            if (gameType != null) {
                deepLink = String.format("%s/%s", deepLink, gameType)
            }
            showRatingDialog?.takeIf { it }?.let {
                deepLink = String.format("%s?%s=%s", deepLink, "showRatingDialog", it)
            }
            return deepLink
        }

        @JvmStatic
        fun newInstance() = createFragment()

        @JvmStatic
        fun createFragment(
            pathSegments: List<String> = emptyList(),
            showRatingDialog: String? = null
        ): DashboardPagerContainerFragment {

            return DashboardPagerContainerFragment().apply {
                arguments = Bundle(3).apply {
                    // Segments like ["home", "afl", "tipping"] give league "afl" and game type
                    // "tipping"; index 0 is ignored.
                    if (pathSegments.size > 1) {
                        putString("league", pathSegments[1])
                    }
                    if (pathSegments.size > 2) {
                        putString("gameTypeSlug", pathSegments[2])
                    }
                    if (showRatingDialog != null) {
                        // Only "true", in any letter case, becomes true; any other string stores
                        // false.
                        putBoolean("showRatingDialog", showRatingDialog.toBoolean())
                    }
                }
            }
        }
    }
}
