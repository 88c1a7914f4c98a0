/*
 * Shows one competition wall comment with its paged replies and a reply box, and is built from
 * path tokens such as a deep link. onCreate gets the replies view model for this fragment, gets
 * the wall and competition view models from the host activity (or this fragment if there is none),
 * and reads both ids. onViewCreated sets up the list and the observers. When the wall data holds
 * the comment with commentId, showComment hands it to the replies view model and the adapter. Each
 * replies page then goes to the adapter and back to the wall view model. The shown comment is
 * saved in the instance state and shown again on restore.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import butterknife.OnTextChanged
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.competition.model.CompetitionRepliesViewModel
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel
import com.dorvolin.footytips.presentation.competition.model.CompetitionWallViewModel
import com.dorvolin.footytips.presentation.competition.view.adapter.CompetitionRepliesAdapter
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment
import com.dorvolin.footytips.presentation.view.fragment.ObserverWrapper
import databinding.CommentBinding
import image.bindData
import image.bindEvent
import paging.PagingModel2 as PagingModel
import callback.FragmentCallback
import models.CommentModel
import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel
import models.ReplyModel

class CommentFragment :
    Hilt_CommentFragment<CommentBinding>() {

  private lateinit var wallViewModel: CompetitionWallViewModel

  private lateinit var competitionViewModel: CompetitionViewModel

  private lateinit var viewModel: CompetitionRepliesViewModel

  /**
   * Stays 0 when the fragment has no arguments.
   */
  private var competitionId: Int = 0

  private var commentId: Int = 0

  /**
   * The last comment passed to showComment, kept so onSaveInstanceState can store it; null until
   * then.
   */
  private var comment: CommentModel? = null

  override fun isPagerMode(): Boolean
    = true

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): CommentBinding = CommentBinding.inflate(inflater, parent, attachToParent)

  @OnClick(R.id.submitButton) internal fun onClickSubmit() {
    // The button is only enabled for non-blank text (see onTextChanged), so a blank reply is not
    // expected to reach submitReply.
    binding?.input?.let { input -> viewModel.submitReply(input.text.toString()) }

    hideKeyboard()
  }

  @OnTextChanged(R.id.input) internal fun onTextChanged(text: CharSequence) {
    binding?.submitButton?.isEnabled = text.isNotBlank()
  }

  private fun getRepliesAdapter(): CompetitionRepliesAdapter? {
    return binding?.recyclerView?.adapter as? CompetitionRepliesAdapter
  }

  private fun resetInputAndScroll() {
    binding?.input?.text = null
    // Scrolls to the first row after the headers, e.g. headerCount 1 gives position 1; position 1
    // is also used when there is no replies adapter.
    binding?.recyclerView
        ?.smoothScrollToPosition(getRepliesAdapter()?.headerCount ?: 1)
  }

  private fun handleLoadState(loadState: Int) {
    // Only an added item clears the input and scrolls.
    if (loadState == PagingModel.CHANGE_ADDED) {
      resetInputAndScroll()
    }
  }

  private fun onClickComment() {
    binding?.input?.let { input ->
      input.requestFocus()
      showKeyboard(input)
    }
  }

  private fun onRepliesLoaded(result: PagingModel<ReplyModel>) {
    // The load state is checked before the adapter gets the page, so a newly added reply clears
    // the input and scrolls to the top.
    handleLoadState(result.state)
    getRepliesAdapter()?.setModel(result)
    // Passes the same page to the shared wall view model so its copy of this comment's replies
    // stays in step.
    wallViewModel.updateReplies(commentId, result)
  }

  private fun onCommentsLoaded(result: PagingModel<CommentModel>) {
    // A removal on the wall shows the empty state instead of the comment.
    if (result.state == PagingModel.CHANGE_REMOVED) {
      loadingStateProvider().showEmpty()
    } else {
      // Takes the first item whose id matches commentId; if none matches, the screen keeps what it
      // already shows.
      result.items.find { it.id == commentId }
          ?.let { comment ->
            showComment(comment)
          }
    }
  }

  private fun renderComp(competition: CompetitionAdminModel) {
    updateTitle(competition.title)
  }

  private fun showComment(comment: CommentModel) {
    this.comment = comment

    // The replies view model needs both the competition id and the comment to load and post
    // replies.
    viewModel.setComment(competitionId, comment)
    getRepliesAdapter()?.comment = comment

    // The divider is hidden when the comment has no replies.
    binding?.divider?.visibility = if (comment.hasReplies) View.VISIBLE else View.GONE
  }

  private fun showReportDialog(reported: Boolean) {
    // Without a context, as when the fragment is detached, no dialog is shown.
    context?.let { context ->
      EspnDialogFragment.DialogBuilder(context, 1, 0)
          .setPositiveText(R.string.btn_text_dismiss)
          .setContentTitle(
              if (reported) {
                R.string.comment_reported_title
              } else {
                R.string.comment_unreported_title
              }
          )
          .setMessage(
              if (reported) {
                R.string.comment_reported_message
              } else {
                R.string.comment_unreported_message
              }
          )
          .show(activity, childFragmentManager, REPORT_DIALOG_TAG)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Scoped to this fragment, so each comment screen keeps its own replies state.
    viewModel = ViewModelProvider(this)[CompetitionRepliesViewModel::class.java].apply {
      errorData.observe(
          this@CommentFragment,
          ObserverWrapper(FragmentCallback(this@CommentFragment))
      )
    }

    // Scoped to the activity when there is one, so this data is shared with other screens of that
    // activity.
    wallViewModel = ViewModelProvider(activity ?: this)[CompetitionWallViewModel::class.java].apply {
      errorData.observe(
          this@CommentFragment,
          ObserverWrapper(FragmentCallback(this@CommentFragment))
      )
    }

    competitionViewModel = ViewModelProvider(activity ?: this)[CompetitionViewModel::class.java].apply {
      errorData.observe(
          this@CommentFragment,
          ObserverWrapper(FragmentCallback(this@CommentFragment))
      )
    }

    arguments?.let { args ->
      competitionId = args.getInt(ARG_COMPETITION_ID)
      commentId = args.getInt(ARG_COMMENT_ID)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireBinding().recyclerView.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = CompetitionRepliesAdapter(requireContext(), wallViewModel, viewModel)
    }

    // Selects this competition with a null second argument before the competition data is bound
    // below.
    competitionViewModel.onSelectionChanged(competitionId, null)

    competitionViewModel.getCompetitionData()
        .bindData(
            viewLifecycleOwner,
            ::renderComp
        )

    wallViewModel.getCommentsData()
        .observe(viewLifecycleOwner) { onCommentsLoaded(it) }

    viewModel.getRepliesData()
        .observe(viewLifecycleOwner) { onRepliesLoaded(it) }

    // Each refresh event moves focus to the input and shows the keyboard.
    viewModel.getRefreshEvent()
        .bindEvent(viewLifecycleOwner) { onClickComment() }

    // Reply status and reported status both open the same report dialog.
    viewModel.getReplyStatus()
        .observe(viewLifecycleOwner) { showReportDialog(it) }

    wallViewModel.getCommentReported()
        .observe(viewLifecycleOwner) { showReportDialog(it) }

    // Sets the submit button's enabled state from any text that is already in the input, such as
    // restored text.
    requireBinding().input.text?.let(::onTextChanged)

    savedInstanceState?.apply {
      // Shows the saved comment straight away instead of waiting for the wall data.
      getParcelable<CommentModel>(STATE_COMMENT_MODEL)?.let(::showComment)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stores null if no comment has been shown yet.
    outState.putParcelable(STATE_COMMENT_MODEL, comment)
  }

  companion object {

    private const val REPORT_DIALOG_TAG = "ReportDialog"

    private const val ARG_COMPETITION_ID = "competitionId"

    private const val ARG_COMMENT_ID = "commentId"

    private const val STATE_COMMENT_MODEL = "commentModel"

    /**
     * @param tokens the path segments, in the form
     * <code>[competition, {competitionId}, comment, {commentId}]</code>
     */
    @JvmStatic
    fun newInstance(tokens: List<String>): CommentFragment {
      // The tokens need at least 4 entries, or this throws; index 1 holds the competition id and
      // index 3 the comment id.
      return if (tokens.size < 4) {
        throw IllegalArgumentException("CommentFragment requires $ARG_COMPETITION_ID and $ARG_COMMENT_ID")
      } else {
        CommentFragment().apply {
          // toInt throws NumberFormatException for ids that are not numeric; e.g. [competition,
          // 12, comment, 345] gives competitionId 12 and commentId 345.
          arguments = bundleOf(
              ARG_COMPETITION_ID to tokens[1].toInt(),
              ARG_COMMENT_ID to tokens[3].toInt()
          )
        }
      }
    }

    /**
     * @return a String representing the path<br>
     * <code>[footytips://deep-link/competition/{competitionId}/comment/{commentId}]</code>
     */
    fun buildDeepLink(competitionId: Int, commentId: Int) =
      "footytips://deep-link/" +
          "competition/#/comment/#".replaceFirst("#", "$competitionId")
              .replaceFirst("#", "$commentId")
  }
}
