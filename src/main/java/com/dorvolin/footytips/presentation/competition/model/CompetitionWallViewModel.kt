/*
 * Shows a competition's comment wall as a paged list and sends comment loads, submissions, deletes
 * and report toggles through use cases keyed by competitionId. setCompetitionId must come first,
 * and every request is skipped while the id is null. Results come back through the WallListener
 * overrides, which append pages or items, mark reported comments and fire the reported and refresh
 * events. openComment navigates to a single comment by deep link.
 */
package com.dorvolin.footytips.presentation.competition.model

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import base.AppViewModel
import callback.DeleteCommentCallback
import callback.GetCommentsCallback
import callback.ReportCommentCallback
import callback.SubmitCommentCallback
import com.dorvolin.footytips.presentation.competition.view.fragment.CommentFragment
import paging.PagingModel2 as PageModel
import common.PagedLiveData
import common.SingleLiveEvent
import listener.WallListener
import mapper.CommentMapper
import mapper.CommentPageMapper
import models.CommentIdModel
import models.CommentModel
import models.CommentsPage
import models.GetCommentsModel
import models.ReplyModel
import models.ReportCommentModel
import models.SubmitCommentModel
import a8.NavigationManager
import usecase.DeleteCommentUseCase
import usecase.GetCommentsUseCase
import usecase.ReportCommentUseCase
import usecase.SubmitCommentUseCase
import javax.inject.Inject

@HiltViewModel
class CompetitionWallViewModel @Inject constructor(private val getUseCase: GetCommentsUseCase,
                                                   private val deleteUseCase: DeleteCommentUseCase,
                                                   private val reportUseCase: ReportCommentUseCase,
                                                   private val submitUseCase: SubmitCommentUseCase,
                                                   private val pageMapper: CommentPageMapper,
                                                   private val commentMapper: CommentMapper,
                                                   private val navigationManager: NavigationManager
): AppViewModel(), WallListener {

    private val commentsData = PagedLiveData<CommentModel>()

    private val commentReported = SingleLiveEvent<Boolean>()

    private val refreshEvent = SingleLiveEvent<Void>()

    private var competitionId: Int? = null

    /**
     * When true, the next setCompetitionId resets and reapplies even an unchanged id;
     * resetComments turns it off again.
     */
    private var commentsAutoLoad = false

    fun getCommentsData(): LiveData<PageModel<CommentModel>> {
        return commentsData
    }

    fun getRefreshEvent(): LiveData<Void> {
        return refreshEvent
    }

    fun getCommentReported(): LiveData<Boolean> {
        return commentReported
    }

    override fun loadNextPage() {
        competitionId?.let {
            getUseCase.execute(GetCommentsCallback(this, pageMapper), GetCommentsModel(it, commentsData.value.page, COMMENTS_MAX_ITEMS))
        }
    }

    override fun onRefresh() {
        refreshEvent.call()
    }

    override fun onPageLoaded(commentsPage: CommentsPage) {
        // Every loaded page is appended here, and only resetComments empties the list.
        commentsData.addPage(commentsPage)
    }

    override fun onCommentAdded(reply: CommentModel) {
        commentsData.addItem(reply)
    }

    override fun deleteComment(commentId: Int) {
        competitionId?.let {
            deleteUseCase.execute(DeleteCommentCallback(this, commentId), CommentIdModel(it, commentId))
        }
    }

    /**
     * If no held comment has this id, neither the list nor commentReported is updated.
     */
    override fun setCommentReported(commentId: Int, reported: Boolean) {
        val page = commentsData.value
        val comment = page.items.firstOrNull { it.getId() == commentId }
        comment?.let {
            it.setReported(reported)
            commentsData.value = page
            commentReported.value = reported
        }
    }

    override fun setReportState(commentId: Int, report: Boolean) {
        competitionId?.let {
            reportUseCase.execute(ReportCommentCallback(this, commentId, report), ReportCommentModel(it, commentId, report))
        }
    }

    /**
     * Copies a comment's replies back onto the wall, keeping the full total but only the first
     * three replies. Example: a reply page with total 20 and 15 items leaves total 20 and 3 items.
     * The items are changed in place and commentsData is not re-set here.
     */
    fun updateReplies(id: Int, replies: PageModel<ReplyModel>) {
        commentsData.value.items.forEach {
            if(it.getId() == id) {
                it.getReplies().total = replies.total
                it.getReplies().items = replies.items.take(3)
            }
        }
    }

    fun submitComment(comment: String) {
        competitionId?.let {
            submitUseCase.execute(SubmitCommentCallback(this, commentMapper), SubmitCommentModel(it, comment))
        }
    }

    fun setCommentsAutoLoad(commentsAutoLoad: Boolean) {
        this.commentsAutoLoad = commentsAutoLoad
    }

    override fun openComment(comment: Int) {
        competitionId?.let {
            navigationManager.navigateTo(CommentFragment.buildDeepLink(it, comment))
        }
    }

    override fun onPageRetry(position: Int) {
        commentsData.retry(position)
    }

    fun setCompetitionId(competitionId: Int) {
        // Example: with id 4 held, setCompetitionId(4) does nothing, while setCompetitionId(9)
        // clears the list and switches to 9. With commentsAutoLoad true, even 4 clears the list
        // and is stored again. The first call just stores the id.
        if(this.competitionId == null || this.competitionId != competitionId || commentsAutoLoad) {
            if(this.competitionId != null) {
                resetComments()
            }
            this.competitionId = competitionId
        }
    }

    /**
     * Also turns commentsAutoLoad off, so each setCommentsAutoLoad(true) forces only one reset.
     */
    private fun resetComments() {
        competitionId = null
        commentsData.reset()
        commentsAutoLoad = false
    }

    companion object {
        /**
         * Number of comments requested per page.
         */
        const val COMMENTS_MAX_ITEMS = 15
    }
}
