/*
 * Shows one competition's dashboard: a header with the competition name and invite and settings
 * buttons, above a tab pager of ladder pages. Deep-link arguments pick the competition, seed the
 * ladders page's saved ladder and may request a starting tab. Leagues load first, and their result
 * forces a competition reload. Each competition emission rebuilds the pager. A requested tab waits
 * in pendingPage and is applied once, right after an adapter is set.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel
import league.League
import com.dorvolin.footytips.presentation.model.LeaguesViewModel
import ladder.LadderViewModel2
import adapter.LadderPagerAdapter
import livedata.observeValue
import databinding.CompetitionDashboardBinding
import java.util.HashMap

class CompetitionDashboardFragment : Hilt_CompetitionDashboardFragment<CompetitionDashboardBinding>() {
    private lateinit var viewModel: CompetitionViewModel
    private lateinit var ladderState: LadderViewModel2
    private var ladderId = 0
    private lateinit var leaguesViewModel: LeaguesViewModel
    private var leagueModel: League? = null
    private var league = ""

    // Tab to open once the pager is set up, -1 when none is requested
    private var pendingPage = -1

    /**
     * Wall wins over whoTippedWhat when both are true. With neither flag set, any earlier pending
     * tab is left unchanged.
     */
    private fun parseArguments(bundle: Bundle) {
        if (bundle.getBoolean("wall")) {
            pendingPage = 2
        } else if (bundle.getBoolean("whoTippedWhat")) {
            pendingPage = 1
        }
    }

    /**
     * Jumps without animation, then clears the request so that later renders keep whatever tab the
     * user chose.
     */
    private fun applyPendingPage() {
        if (pendingPage != -1) {
            binding?.viewPager?.setCurrentItem(pendingPage, false)
            pendingPage = -1
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): CompetitionDashboardBinding = CompetitionDashboardBinding.inflate(inflater, container, attach)

    override fun isPagerMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three view models are scoped to this fragment and send their errors to onError for
        // the fragment's whole lifetime.
        ladderState = ViewModelProvider(this).get(LadderViewModel2::class.java).also {
            it.errorData.observe(this, Observer(::onError))
        }
        viewModel = ViewModelProvider(this).get(CompetitionViewModel::class.java).also {
            it.errorData.observe(this, Observer(::onError))
        }
        leaguesViewModel = ViewModelProvider(this).get(LeaguesViewModel::class.java).also {
            it.errorData.observe(this, Observer(::onError))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing compId reads as 0, and the selection carries no second value.
            viewModel.onSelectionChanged(it.getInt("compId"), null)
            ladderId = it.getInt("ladderId")
            // The link's ladder is the one the ladders page opens on, until the page saves another.
            if (ladderId > 0 && ladderState.getSavedLadderId(LadderPagerAdapter.TAG_LADDERS) == -1) ladderState.saveLadderId(LadderPagerAdapter.TAG_LADDERS, ladderId)
            league = it.getString("league", "")

            parseArguments(it)
        }

        // The loading state lasts until the first competition arrives, when renderCompetition
        // swaps the two views back.
        requireBinding().progress?.visibility = View.VISIBLE
        requireBinding().viewPager?.visibility = View.GONE

        viewModel.getCompetitionData().observeValue(this, ::renderCompetition)
        viewModel.errorData.observe(viewLifecycleOwner, Observer(::onError))

        leaguesViewModel.loadLeagues(true, false).observeValue(viewLifecycleOwner) { leagues ->
            leagueModel = leagues.find { it.slug == league }
            // The competition loads only after leagues arrive, so the render sees the matching
            // league.
            viewModel.setForceRefresh(true)
            viewModel.loadCompetition()

            arguments?.run {
                // Re-arms the requested tab so that the render triggered by this reload opens it
                // again.
                parseArguments(this)
            }
        }

        requireBinding().toolbar.run {
            setNavigationIcon(R.drawable.ic_espn_back_white)
            setNavigationOnClickListener {
                deepLinkNavigator.navigateBack()
            }
        }
    }

    private fun renderCompetition(data: CompetitionAdminModel) {
        val isSuper = leagueModel?.isSuper ?: false
        binding?.run {
            progress?.visibility = View.GONE
            viewPager?.visibility = View.VISIBLE

            // Read-only competitions hide both the invite and settings buttons, so neither click
            // listener can fire.
            inviteButton?.visibility = if (data.isReadOnly) View.GONE else View.VISIBLE
            settingsButton?.visibility = if (data.isReadOnly) View.GONE else View.VISIBLE
            competitionName?.text = data.name ?: ""

            settingsButton?.setOnClickListener {
                deepLinkNavigator.showFragment(CompetitionFragment.newInstanceWithLeague(data.id, league, leagueModel?.config?.sportName))
            }

            inviteButton?.setOnClickListener {
                deepLinkNavigator.navigateTo(InvitationsFragment.buildDeepLink(data.id))
            }

            // A fresh adapter is built on every emission. Saved ladder ids fall back to an empty
            // map when none are stored yet. Without a context the adapter becomes null.
            viewPager?.adapter = context?.let { LadderPagerAdapter(it, childFragmentManager, data.id, ladderState.getSavedLadderIds().value ?: HashMap(), league, data.isReadOnly, isSuper) }
            // Applied before the tab layout is attached, once the pager has pages to move to.
            applyPendingPage()
            tabLayout?.setupWithViewPager(viewPager)
        }
    }

    companion object {
        fun buildDeepLink(competitionId: Int, ladderId: Int, league: String, whoTippedWhat: Boolean = false, openWall: Boolean = false) = "footytips://deep-link/" +
                "competitionBoard/*/*/*/"
                    .replaceFirst("*", competitionId.toString())
                    .replaceFirst("*", league)
                    .replaceFirst("*", ladderId.toString()) +
                "?whoTippedWhat=$whoTippedWhat&wall=$openWall"

        @JvmStatic
        fun newInstance(pathSegments: List<String>, whoTippedWhat: Boolean, openWall: Boolean): CompetitionDashboardFragment {
            // Segment 0 is never read, and segments 1, 2 and 3 hold the competition id, league and
            // ladder id. A non-numeric id makes toInt throw NumberFormatException.
            if (pathSegments.size < 4) throw IllegalArgumentException("CompetitionDashboardFragment requires competition id and ladder id")
            return CompetitionDashboardFragment().apply {
                arguments = Bundle(6).apply {
                    putInt("compId", pathSegments[1].toInt())
                    if (pathSegments.size >= 2) {
                        putString("league", pathSegments[2])
                    }
                    if (pathSegments.size >= 3) {
                        putInt("ladderId", pathSegments[3].toInt())
                    }
                    putBoolean("whoTippedWhat", whoTippedWhat)
                    putBoolean("wall", openWall)
                }
            }
        }
    }
}
