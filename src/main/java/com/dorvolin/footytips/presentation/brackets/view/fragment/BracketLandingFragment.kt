/*
 * Shows the bracket screen for one league and picks a child screen based on whether the user has
 * signed up. newInstance stores the league slug from the second path entry, plus an optional
 * numeric user id, in the arguments. Once the view exists, leagues are loaded and the first one
 * that matches the slug and has a game-type-4 module is passed to the bracket view model. A
 * navigation or sign-up child fragment is then shown and a screen event is tracked. If no league
 * matches, an invalid deep link is reported. The title is kept across recreation, and the last
 * tracked event is sent again on each resume.
 */
package com.dorvolin.footytips.presentation.brackets.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvent
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.brackets.view.viewmodel.BracketViewModel
import com.dorvolin.footytips.presentation.model.LeaguesViewModel
import callback.FragmentCallback
import image.bind
import s4.FragmentBracketLandingBinding
import league.League

class BracketLandingFragment : Hilt_BracketLandingFragment<FragmentBracketLandingBinding>() {

    private var title: String? = null

    private var lastScreenData: AnalyticsEvent? = null

    private lateinit var leaguesViewModel: LeaguesViewModel
    private lateinit var bracketViewModel: BracketViewModel

    companion object {
        /**
         * @param paths [0<bracket>, 1<league-slug>]
         * @param userId Optional user id
         */
        @JvmStatic
        fun newInstance(paths: List<String>,
                        userId: String?): BracketLandingFragment {

            // Only paths[1] is read, so ["bracket", "afl"] gives a leagueSlug of "afl".
            if (paths.size < 2) {
                throw IllegalArgumentException("BracketLandingFragment requires leagueSlug")
            }

            val fragment = BracketLandingFragment()

            val args = Bundle(2)
            args.putString("leagueSlug", paths[1])

            // The id is stored only if it is made entirely of digits: "42" becomes the int 42,
            // while "abc" adds no userId argument.
            userId?.takeIf { it.matches(Regex("\\d+")) }?.let {
                args.putInt("userId", it.toInt())
            }

            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        @JvmOverloads
        fun deepLinkForLeague(leagueSlug: String, userId: Int? = null): String {
            val pathTemplate = "bracket/*"

            val path = pathTemplate.replace("*", leagueSlug)

            return "footytips://deep-link/" + path + userId?.let { "?userId=$userId" }.orEmpty()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentBracketLandingBinding.inflate(inflater, container, attachToRoot)

    override fun isPagerMode() = true

    override fun getPrefersLightTheme() = true

    fun setFragmentTitle(title: String) {
        setTitle(title)
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = savedInstanceState?.getString("title")

        // Once attached, the leagues model is scoped to the activity, so other fragments share it.
        // The bracket model belongs to this fragment alone.
        val viewModel = (activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this))
            .get(LeaguesViewModel::class.java)
        viewModel.errorData.observe(this, Observer(FragmentCallback(this)))
        leaguesViewModel = viewModel
        bracketViewModel = ViewModelProvider(this).get(BracketViewModel::class.java)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        trackScreen(lastScreenData, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved title is shown at once, before leagues arrive, and an empty title is skipped.
        title?.takeUnless(String::isEmpty)?.let(::setTitle)
        leaguesViewModel.loadLeagues(false, false)
            .bind(this, ::onLeaguesLoaded)
    }

    private fun onLeaguesLoaded(leagues: List<League>) {
        val leagueSlug = arguments?.getString("leagueSlug")

        // Use the first league matching the slug that has a bracket module (type 4)
        for (league in leagues) {
            val bracketModule = league.findGameType(4)
            if (league.slug == leagueSlug && bracketModule != null) {
                // Bundle.getInt returns 0 when no userId was stored.
                bracketViewModel.setLeague(league, arguments?.getInt("userId"))
                // A module userId of 0 means the user has not signed up.
                val isSignedUp = bracketModule.userId != 0
                showLeagueScreen(isSignedUp, league)
                // Because ignoreLast is false, an event equal to the last one sent is not tracked
                // again when the leagues reload.
                trackScreen(AnalyticsEvent("bracket",
                    "bracket",
                    leagueSlug,
                    league.config.sportLabel),
                    false
                )
                return
            }
        }

        // This runs only if no league matched, and it is posted to the view only if a view still
        // exists.
        view?.let { view ->
            val navigationManager = deepLinkNavigator
            view.post { navigationManager.handleInvalidDeepLink() }
        }
    }

    private fun showLeagueScreen(isSignedUp: Boolean, league: League) {
        var fragment: Fragment? = null

        val currentFragment = childFragmentManager.findFragmentById(R.id.bracketScreen)
        // A child fragment is created only when a different type is currently shown. A refresh
        // with the same sign-up state therefore keeps the existing child and title.
        if (isSignedUp && currentFragment !is BracketNavigationFragment) {
            fragment = BracketNavigationFragment.newInstance()
            setFragmentTitle(league.title(true))
        }
        else if (!isSignedUp && currentFragment !is BracketSignUpFragment) {
            fragment = BracketSignUpFragment.newInstance()
            setFragmentTitle(league.title(false))
        }

        fragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.bracketScreen, it)
                .commit()
        }
    }

    override fun onRefresh() {
        leaguesViewModel.loadLeagues(false, false)
    }

    private fun trackScreen(event: AnalyticsEvent?, ignoreLast: Boolean) {
        // With ignoreLast set to true, any non-null event is sent, even one equal to
        // lastScreenData.
        event?.takeIf { if (!ignoreLast) it != lastScreenData else true }?.let {
            lastScreenData = it
            analytics.track(it)
        }
    }

    override fun allowsBackNavigation(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.bracketScreen)
        // This returns false only when the navigation child's handleBackPress returns false; every
        // other case defers to the superclass.
        if (fragment is BracketNavigationFragment && !fragment.handleBackPress()) {
            return false
        } else {
            return super.allowsBackNavigation()
        }
    }
}
