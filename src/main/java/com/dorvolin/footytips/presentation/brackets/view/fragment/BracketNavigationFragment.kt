/*
 * Shows a tipping bracket as a ViewPager with one page per round, backed by a BracketViewModel
 * that is shared with the parent fragment when there is one. League data installs a fresh
 * BracketPagerAdapter, and bracket data then fills it; later bracket updates can fake-drag the
 * pager forward once the shown round is complete. Tip clicks open a margin dialog whose result
 * returns through onPositiveWithData and goes into the view model, with request code 1 for the
 * margin dialog and 2 for the leave warning. The sync controller is created in onCreate, used by
 * the pager from onViewCreated on, and released in onDestroyView.
 */
package com.dorvolin.footytips.presentation.brackets.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.brackets.view.viewmodel.BracketViewModel
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import bracketmodel.BracketModel
import callback.FragmentCallback
import bracketsync.BracketSyncController
import f6.BracketPagerAdapter
import g8.TipModel2 as TipModel
import analytics.AnalyticsEvent
import o8.ShareMenuHelper
import s4.BracketFragmentBinding
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import league.League as LeagueModel

class BracketNavigationFragment : Hilt_BracketNavigationFragment<BracketFragmentBinding>() {

    companion object {
        fun newInstance(): BracketNavigationFragment {
            return BracketNavigationFragment()
        }
    }

    /**
     * Shared by the pager adapter, the page transformer and listener, and both dialogs, which read
     * the current league from it.
     */
    private lateinit var sync: BracketSyncController

    /**
     * Replaced on every onPrepareOptionsMenu and cleared when the view is destroyed, so the
     * submission count only reaches the current menu.
     */
    private var shareMenu: ShareMenuHelper? = null
    private var shareItem: MenuItem? = null

    private lateinit var bracketViewModel: BracketViewModel
    /**
     * Once true, handleBackPress always lets back navigation through.
     */
    private var leaveConfirmed = false
    /**
     * Holds the tapped tip between opening the margin dialog and its positive or cancel callback.
     */
    private var pendingTip: TipModel? = null
    /**
     * True when the round on the current page was not complete at the last check, so that a later
     * bracket update completing it triggers the automatic swipe.
     */
    private var pendingSwipe = false
    /**
     * Kept so that a new swipe or view destruction can cancel a running one.
     */
    private var swipeAnimator: Animator? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): BracketFragmentBinding {
        return BracketFragmentBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Returns false when the leave warning is shown instead of allowing back navigation.
     */
    fun handleBackPress(): Boolean {
        // With isComplete true and no confirmation yet, the warning opens and false is returned,
        // so the caller should keep this screen.
        if (!leaveConfirmed && bracketViewModel.isComplete) {
            showLeaveDialog()
            return false
        }
        return true
    }

    override fun onPositive(requestCode: Int) {
        super.onPositive(requestCode)
        // 2 is the leave dialog
        if (requestCode == 2) {
            // Set before navigating so that any later handleBackPress returns true instead of
            // reopening the warning.
            leaveConfirmed = true
            deepLinkNavigator.navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.setTheme(R.style.AppThemeLight)
        super.onCreate(savedInstanceState)
        // Scoping to the parent fragment lets other children of that parent get the same
        // BracketViewModel; without a parent it is scoped to this fragment.
        val viewModelProvider = parentFragment?.let { ViewModelProvider(it) } ?: ViewModelProvider(
            this
        )
        bracketViewModel = viewModelProvider.get(BracketViewModel::class.java)
        bracketViewModel.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))

        // The application context keeps the controller from holding the activity; the shared pool
        // keeps up to 20 recycled views each for view types 1 and 2.
        sync = BracketSyncController(requireContext().applicationContext,
            RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(1, 20); setMaxRecycledViews(2, 20) }
        )
        // Registered against the fragment's lifecycle rather than the view's, so these observers
        // survive view recreation.
        bracketViewModel.tipClicks.observe(this) { showMarginDialog(it) }
        bracketViewModel.getSubmitState().observe(this) { renderSubmissionState(it) }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_bracket, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sync.release()
        shareMenu?.release()
        shareMenu = null
        swipeAnimator?.cancel()
        swipeAnimator = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            activity?.let { bracketViewModel.share(it) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Rebuilt each time so it wraps the Menu instance currently shown.
        shareMenu = ShareMenuHelper(menu, bracketViewModel)
        shareItem = menu.findItem(R.id.action_share)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bracketViewModel.leagueLiveData.observe(viewLifecycleOwner) { onLeagueLoaded(it) }
        bracketViewModel.bracketLiveData.observe(viewLifecycleOwner) { onBracketLoaded(it) }

        requireBinding().viewPager.apply {
            // The second listener recomputes pendingSwipe whenever the user or the auto swipe
            // lands on a new page.
            setPageTransformer(false, sync.pageTransformer)
            addOnPageChangeListener(sync.pageChangeListener)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(pos: Int) {
                    this@BracketNavigationFragment.updateNavigationState()
                }
            })
        }
        // The safe call covers counts that arrive before the options menu is prepared.
        bracketViewModel.submissionCount.observe(viewLifecycleOwner) { shareMenu?.updateCount(it) }
    }

    private fun onLeagueLoaded(league: LeagueModel) {
        sync.setLeague(league)
        rebuildPager(league)
    }

    private fun onBracketLoaded(bracket: BracketModel) {
        binding?.let {
            it.viewPager?.apply {
                // Relies on rebuildPager having installed a BracketPagerAdapter when the league
                // loaded.
                val adapter = adapter as BracketPagerAdapter
                // For the first bracket, the adapter is detached and reattached so every page is
                // rebuilt with data. The selection is saved first because setAdapter resets the
                // current page.
                if (adapter.bracket == null) {
                    val selectedItem = currentItem
                    setAdapter(null)
                    adapter.bracket = bracket
                    setAdapter(adapter)
                    currentItem = selectedItem
                } else {
                    // currentItem + 1 is the one-based round of the current page, matching
                    // rebuildPager's mapping. For example, on page 2 with round 3 pending, a
                    // bracket update that completes round 3 swipes to page 3.
                    sync.reset()
                    if (pendingSwipe) {
                        val nextRound = currentItem + 1
                        if (bracketViewModel.isRoundComplete(nextRound)) {
                            pendingSwipe = false
                            animatePageSwipe()
                        } else {
                            updateNavigationState()
                        }
                    } else {
                        updateNavigationState()
                    }
                }

                // The title is pushed only when the parent is a BracketLandingFragment.
                bracket.title?.let {
                    (parentFragment as? BracketLandingFragment)?.setFragmentTitle(it)
                }
                shareItem?.let {
                    it.isVisible = bracket.isShareable()
                }
            }
        }
    }

    /**
     * Fake-drags the pager over to the next round.
     */
    private fun animatePageSwipe() {
        binding?.viewPager?.let { pager ->
            val fromPage = pager.currentItem
            // No swipe from the last page, since there is no next round to move to.
            if (fromPage >= (pager.adapter?.count ?: 0) - 1) return
            // For example, a 1000 px pager with a page width fraction of 1 gives a 990 px drag.
            val pageWidth = pager.width * 0.99f * (pager.adapter?.getPageWidth(fromPage) ?: 1f)
            swipeAnimator?.cancel()
            val animator = ValueAnimator.ofFloat(0f, pageWidth).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 600
                addListener(object : AnimatorListenerAdapter() {
                    private var cancelled = false

                    override fun onAnimationCancel(animation: Animator) {
                        // The flag stops onAnimationEnd, which still follows a cancel, from
                        // selecting the next round.
                        cancelled = true
                        pager.endFakeDrag()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (cancelled) return
                        pager.endFakeDrag()
                        // Ends the drag so the pager settles, then tells sync which round is now
                        // shown.
                        sync.selectRound(fromPage + 1)
                    }
                })
                val listener = object : ValueAnimator.AnimatorUpdateListener {
                    private var previousValue = 0f

                    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                        val value = valueAnimator.animatedValue as Float
                        // fakeDragBy takes deltas, so each frame passes only the change since the
                        // last one, negated to move forward. For example, values 0, 100 and 250
                        // give drags of -100 and -150.
                        val diff = value - previousValue
                        previousValue = value
                        pager.fakeDragBy(-diff)
                    }
                }
                addUpdateListener(listener)
            }
            // If the fake drag cannot begin, the animator is stored but never started.
            if (pager.beginFakeDrag()) {
                animator.start()
            }
            swipeAnimator = animator
        }
    }

    private fun rebuildPager(league: LeagueModel) {
        // The pager is built only when the league has game type 4.
        league.findGameType(4)?.let { leagueConfig ->
            binding?.let {
                val adapter = BracketPagerAdapter(sync, leagueConfig, bracketViewModel, analytics)
                it.viewPager.adapter = adapter
                it.tabLayout.setupWithViewPager(it.viewPager)
                // currentRound is one-based, so round 3 selects page 2.
                it.viewPager.currentItem = leagueConfig.currentRound - 1
            }
        }
    }

    private fun updateNavigationState() {
        // Leaves pendingSwipe unchanged when there is no view.
        val nextRound = binding?.viewPager?.currentItem?.plus(1) ?: return
        pendingSwipe = !bracketViewModel.isRoundComplete(nextRound)
    }

    private fun showLeaveDialog() {
        // Request code 2 routes the positive answer to onPositive.
        EspnDialogFragment.DialogBuilder(activity, 2, 0)
            .setContentTitle(R.string.unsubmitted_bracket_title)
            .setMessage(R.string.unsubmitted_bracket_message)
            .setNegativeText(R.string.cancel)
            .setPositiveText(R.string.action_leave)
            .setCancelMode(2)
            .show(activity, childFragmentManager, "leaveDialog")
        // The event is tracked only when sync already has a league.
        sync.getLeague()?.let {
            analytics.track(AnalyticsEvent("bracket", "UnsubmittedTipWarning", it.id, it.config.sportId))
        }
    }

    private fun showMarginDialog(tip: TipModel) {
        // Without a league or game type 4 config, no dialog opens and pendingTip keeps its
        // previous value.
        val league = sync.getLeague() ?: return
        val config = league.findGameType(4) ?: return
        pendingTip = tip
        // Offers minScore to maxScore with the tip's current margin preselected.
        EspnDialogFragment.DialogBuilder(activity, 1, 0)
            .setTitle(R.string.select_margin)
            .setPositiveText(R.string.done)
            .setNumberRange(config.minScore, config.maxScore, tip.margin)
            .show(activity, childFragmentManager, "marginDialog")
    }

    override fun onCancelled(requestCode: Int) {
        // 1 is the margin dialog
        if (requestCode == 1) {
            pendingTip = null
            // Resets sync when the margin choice is cancelled.
            sync.reset()
        }
    }

    override fun onPositiveWithData(requestCode: Int, option: Any) {
        if (requestCode == 1) {
            pendingTip?.let {
                // The number range dialog delivers the chosen margin as an Int, which is stored
                // for the pending tip.
                bracketViewModel.setTipScore(it, option as Int)
                pendingTip = null
            }
        }
    }

    private fun renderSubmissionState(formStage: Int) {
        // Only stage 1 opens the submit dialog; other stages do nothing here.
        fragmentManager?.let {
            if (formStage == 1) it else null
        }?.let { SubmitDialogFragment.newInstance().show(it, "SubmitDialog") }
    }

    override fun onError(errorDisplayModel: ErrorDisplayModel) {
        (fragmentManager?.findFragmentByTag("SubmitDialog") as? DialogFragment)?.dismiss()
        super.onError(errorDisplayModel)
    }


}
