/*
 * Shows a competition's comment wall as a paged list and reacts to comment reports and refresh
 * events. The activity-scoped view model is fetched in onCreate, where its errors are observed for
 * the whole lifetime of the fragment. onViewCreated then builds a new adapter for each view,
 * passes on the competition id from the arguments, and observes reports, refresh events and
 * comment pages against the view lifecycle. Each comment page is handed to the adapter, and each
 * report result opens a dialog that can be dismissed.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.FragmentCallback
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionWallViewModel
import com.dorvolin.footytips.presentation.competition.view.adapter.CompetitionWallAdapter
import com.dorvolin.footytips.presentation.competition.view.dialog.NewCommentFragment
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment.DialogBuilder
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import paging.PagingModel2 as PagingModel
import models.CommentModel
import com.squareup.picasso.Picasso
import databinding.FragmentCompetitionWallBinding
import javax.inject.Inject
import livedata.bindEvent

class CompetitionWallFragment : Hilt_CompetitionWallFragment<FragmentCompetitionWallBinding>() {

    private lateinit var viewModel: CompetitionWallViewModel

    @Inject
    lateinit var picasso: Picasso

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCompetitionWallBinding {
        return FragmentCompetitionWallBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this.activity
        val provider: ViewModelProvider = if (activity != null) {
            ViewModelProvider(activity)
        } else {
            ViewModelProvider(this)
        }
        val vm: CompetitionWallViewModel = provider[CompetitionWallViewModel::class.java]
        // Observed with the fragment itself as owner, so errors reach FragmentCallback even while
        // no view exists.
        vm.errorData.observe(this, ObserverWrapper(FragmentCallback(this)))
        viewModel = vm
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = requireBinding().recyclerView
        val context: Context = requireContext()
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A new adapter is made for each view, because it is set here and not kept in a field.
        recyclerView.adapter = CompetitionWallAdapter(requireContext(), viewModel)

        val arguments = arguments
        // Without arguments no competition id is set; with arguments but no "competitionId" key,
        // getInt reads 0.
        if (arguments != null) {
            val competitionId = arguments.getInt("competitionId")
            viewModel.setCompetitionId(competitionId)
        }

        viewModel.getCommentReported().observe(viewLifecycleOwner) { showReportDialog(it) }
        // Every refresh event opens the new comment dialog.
        bindEvent(viewModel.getRefreshEvent(), viewLifecycleOwner) { showNewComment() }
        viewModel.getCommentsData().observe(viewLifecycleOwner) { renderPage(it) }
    }

    private fun renderPage(page: PagingModel<CommentModel>) {
        val recyclerView = binding?.recyclerView
        // If the view is gone or the adapter is of another type, the page is dropped.
        val adapter = recyclerView?.adapter as? CompetitionWallAdapter
        adapter?.setModel(page)
    }

    private fun showNewComment() {
        NewCommentFragment().show(childFragmentManager, "NewCommentDialog")
    }

    private fun showReportDialog(reported: Boolean) {
        // Returns without a dialog when the fragment is not attached.
        val c = context ?: return
        // A value of true picks the reported title and message; false picks the unreported ones.
        DialogBuilder(c, 1, 0)
            .setPositiveText(R.string.btn_text_dismiss)
            .setContentTitle(
                if (reported) {
                    R.string.comment_reported_title
                } else R.string.comment_unreported_title
            )
            .setMessage(
                if (reported) {
                    R.string.comment_reported_message
                } else R.string.comment_unreported_message
            )
            .show(activity, childFragmentManager, "ReportDialog")
    }

    companion object {

        /**
         * Arguments carry the id under "competitionId", the key that onViewCreated reads.
         */
        fun newInstance(competitionId: Int): CompetitionWallFragment {
            val fragment = CompetitionWallFragment()
            val args = Bundle(1)
            args.putInt("competitionId", competitionId)
            fragment.arguments = args
            return fragment
        }
    }

}
