/*
 * Shows one competition member's score list, with league and ladder spinners, swipe handling on
 * the rows, and a dialog for editing a selected score. onCreate builds three view models: the
 * member-score one is scoped to this fragment, while the competition and leagues ones are shared
 * with the host activity when there is one. onViewCreated feeds competition ladders and loaded
 * leagues into the member-score view model, then observes its league, ladder and score lists and
 * renders them into the spinners and the recycler view. The spinner listeners are attached only
 * between onResume and onPause, and they pass each selection back to the view model and the
 * adapter.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import callback.FragmentCallback
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel
import com.dorvolin.footytips.presentation.competition.model.MemberScoresViewModel
import com.dorvolin.footytips.presentation.model.LeaguesViewModel
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import databinding.FragmentMemberScoresBinding
import dialog.EditScoreDialog
import image.bind
import image.bindSelection
import ladder.LadderItem
import league.League
import scores.MemberScoresAdapter
import spinner.SpinnerAdapter
import entity.ScoreItem
import animation.ListItemAnimator as ItemAnimatorImpl
import swipe.SwipeCallback

class MemberScoresFragment : Hilt_MemberScoresFragment<FragmentMemberScoresBinding>() {
    private lateinit var viewModel: MemberScoresViewModel
    private lateinit var compViewModel: CompetitionViewModel
    private lateinit var leaguesViewModel: LeaguesViewModel
    /**
     * Created in onViewCreated and kept nullable, so the listeners and render methods do nothing
     * with it before then.
     */
    private var adapter: MemberScoresAdapter? = null
    /**
     * Built in onViewCreated but attached only in renderScores, and detached again in
     * onDestroyView.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private val leagueSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>) {
            // no-op
        }

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Assumes the spinner's adapter was set by renderLeagues; storing selectedPosition
            // keeps the adapter's own record in step with the spinner.
            val spinnerAdapter = parent.adapter as SpinnerAdapter<*>
            spinnerAdapter.selectedPosition = position
            // The safe cast hands null to selectLeague when the item is not a League.
            viewModel.selectLeague(spinnerAdapter.getItem(position) as? League)
            // Read after selectLeague so the adapter gets the game type of the league just chosen.
            adapter?.setGameType(viewModel.getSelectedGameType())
        }
    }
    private val ladderSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>) {
            // no-op
        }

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val spinnerAdapter = parent.adapter as SpinnerAdapter<*>
            spinnerAdapter.selectedPosition = position
            // As with leagues, a non-LadderItem becomes null rather than a cast failure.
            viewModel.selectLadder(spinnerAdapter.getItem(position) as? LadderItem)
            adapter?.isEditable = true
        }
    }

    override fun getTitle(): String?
        = getString(R.string.competition_member_score_adjustments)

    override fun isPagerMode(): Boolean
        = true

    override fun shouldShowProfileImage(): Boolean
        = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentMemberScoresBinding {
        return FragmentMemberScoresBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(MemberScoresViewModel::class.java).apply {
            errorData.observe(this@MemberScoresFragment, ObserverWrapper(FragmentCallback(this@MemberScoresFragment)))
        }
        // scoped to the activity when attached, so the view models are shared with it
        compViewModel = (activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this)).get(CompetitionViewModel::class.java).apply {
            errorData.observe(this@MemberScoresFragment, ObserverWrapper(FragmentCallback(this@MemberScoresFragment)))
        }
        leaguesViewModel = (activity?.let { ViewModelProvider(it) } ?: ViewModelProvider(this)).get(LeaguesViewModel::class.java).apply {
            errorData.observe(this@MemberScoresFragment, ObserverWrapper(FragmentCallback(this@MemberScoresFragment)))
        }

        // use the passed in arguments to populate the viewmodel
        arguments?.let {
            // Without arguments the view model is never initialised. Passing savedInstanceState
            // lets init read back what saveState wrote in onSaveInstanceState.
            viewModel.init(it.getInt(ARG_USER_ID), savedInstanceState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both are recreated or reattached in onViewCreated and renderScores, so here the recycler
        // view is only released from them.
        binding?.recyclerview?.adapter = null
        itemTouchHelper?.attachToRecyclerView(null)
    }

    override fun onPause() {
        super.onPause()

        requireBinding().apply {
            // While paused, selection changes on the spinners, including the setSelection calls
            // made by the render methods, don't reach the view model.
            spinnerLeagues.onItemSelectedListener = null
            spinnerLadders.onItemSelectedListener = null
        }
    }

    override fun onResume() {
        super.onResume()

        requireBinding().apply {
            spinnerLeagues.onItemSelectedListener = leagueSelectedListener
            spinnerLadders.onItemSelectedListener = ladderSelectedListener
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Tells the shared competition view model which competition is shown. The second
            // argument is always null here.
            compViewModel.onSelectionChanged(it.getInt(ARG_COMPETITION_ID), null)
        }

        compViewModel.getCompetitionData().bind(this) {
            // Only the ladders are taken from the competition data; they come back through
            // getLadderList into renderLadders.
            viewModel.setLadders(it.ladders)
        }

        // Loaded leagues go to setLeagues and return through getLeagueList into renderLeagues.
        leaguesViewModel.loadLeagues(false, false).bind(this, viewModel::setLeagues)
        // bind user inputs

        viewModel.getLeagueList().observe(viewLifecycleOwner) {
            renderLeagues(it)
        }
        viewModel.getLadderList().observe(viewLifecycleOwner) {
            renderLadders(it)
        }
        viewModel.getScores().observe(viewLifecycleOwner) {
            renderScores(it)
        }
        // Each selected score opens the edit dialog.
        viewModel.getSelectedScore().bindSelection(this) {
            showEditDialog()
        }

        // The adapter receives the view model itself, not a copy of the scores.
        adapter = MemberScoresAdapter(requireContext(), viewModel)
        requireBinding().recyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = ItemAnimatorImpl()
            adapter = this@MemberScoresFragment.adapter
        }
        // attached to the recyclerview once scores are rendered
        itemTouchHelper = ItemTouchHelper(SwipeCallback(context, adapter))
    }

    private fun renderLadders(list: List<LadderItem>) {
        // The selected ladder is found by equality; when nothing is selected, the first position,
        // 0, is used.
        context?.let { context ->
            val selectedPosition = viewModel.getSelectedLadder()?.let { ladder -> list.indexOf(ladder) } ?: 0
            val spinnerAdapter = SpinnerAdapter(context, list, selectedPosition)
            binding?.spinnerLadders?.run {
                adapter = spinnerAdapter
                setSelection(selectedPosition)
            }
        }
    }

    private fun renderLeagues(list: List<League>) {
        // The selected league is compared with each league's slug, so the first league whose slug
        // matches gives the position; with no selection it falls back to 0.
        context?.let { context ->
            val selectedPosition = viewModel.getSelectedLeague()?.let { selLeague -> list.indexOfFirst { selLeague == it.slug } } ?: 0
            val spinnerAdapter = SpinnerAdapter(context, list, selectedPosition)
            binding?.spinnerLeagues?.run {
                adapter = spinnerAdapter
                setSelection(selectedPosition)
            }
        }
    }

    private fun renderScores(list: List<ScoreItem>) {
        // Attaching on every render is harmless, because ItemTouchHelper ignores a repeat attach
        // to the same recycler view.
        adapter?.setItems(list)
        binding?.recyclerview?.apply {
            itemTouchHelper?.attachToRecyclerView(this)
        }
    }

    private fun showEditDialog() {
        // The dialog is shown only while the fragment has an activity. It goes on the child
        // fragment manager under FRAGMENT_TAG.
        activity?.let { activity ->
            EditScoreDialog.get(activity).show(activity, childFragmentManager, FRAGMENT_TAG)
        }
    }

    override fun onRefresh() {
        // A pull-to-refresh only reloads the scores; leagues and ladders are left as they are.
        viewModel.reloadScores()
    }

    companion object {
        private const val DEEPLINK = "competition/#/user/#/scores"
        private const val FRAGMENT_TAG = "editScoreDialog"
        private const val ARG_COMPETITION_ID = "competitionId"
        private const val ARG_USER_ID = "userId"

        fun deepLink(competitionId: Int, userId: Int): String {
            return "footytips://deep-link/" + DEEPLINK
                .replaceFirst(oldValue = "#", newValue = competitionId.toString())
                .replaceFirst(oldValue = "#", newValue = userId.toString())
        }

        @JvmStatic
        fun newInstance(deepLinkList: List<String>): MemberScoresFragment {
            // Expects the path segments in DEEPLINK order, such as ["competition", "12", "user",
            // "34", "scores"]: index 1 is the competition id and index 3 the user id. A list of
            // fewer than four entries throws, and a non-numeric id makes toInt throw
            // NumberFormatException.
            return if (deepLinkList.size >= 4) {
                MemberScoresFragment().apply {
                    // Sized for the two ids stored below.
                    arguments = Bundle(2).apply {
                        putInt(ARG_COMPETITION_ID, deepLinkList[1].toInt())
                        putInt(ARG_USER_ID, deepLinkList[3].toInt())
                    }
                }
            } else {
                throw IllegalArgumentException("MemberScoresFragment requires competitionId and userId")
            }
        }
    }
}
