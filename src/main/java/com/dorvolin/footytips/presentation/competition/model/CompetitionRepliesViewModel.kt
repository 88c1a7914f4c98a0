/*
 * Shows one comment's replies as a paged list and sends reply loads, submissions, deletes and
 * report toggles through use cases keyed by the competition and comment ids. setComment must come
 * first: it stores those ids in commentRef and seeds the list with the replies the comment already
 * carries. Every action is skipped while commentRef is null. Use case results come back through
 * the RepliesListener overrides, which update repliesData or fire the status and refresh events.
 */
package com.dorvolin.footytips.presentation.competition.model

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import base.AppViewModel
import callback.DeleteReplyCallback
import callback.GetRepliesCallback
import callback.ReportReplyCallback
import callback.SubmitReplyCallback
import paging.PagingModel2 as PageModel
import common.PagedLiveData
import common.SingleLiveEvent
import listener.RepliesListener
import mapper.ReplyMapper
import mapper.ReplyPageMapper
import models.CommentIdModel
import models.CommentModel
import models.DeleteReplyModel
import models.GetRepliesModel
import models.RepliesPage
import models.ReplyModel
import models.ReportReplyModel
import models.SubmitReplyModel
import usecase.DeleteReplyUseCase
import usecase.GetRepliesUseCase
import usecase.ReportReplyUseCase
import usecase.SubmitReplyUseCase
import javax.inject.Inject

@HiltViewModel
class CompetitionRepliesViewModel @Inject constructor(getUseCase: GetRepliesUseCase,
                                                      deleteUseCase: DeleteReplyUseCase,
                                                      reportUseCase: ReportReplyUseCase,
                                                      submitUseCase: SubmitReplyUseCase,
                                                      pageMapper: ReplyPageMapper,
                                                      replyMapper: ReplyMapper
): AppViewModel(), RepliesListener {

    private val getUseCase = getUseCase

    private val deleteUseCase = deleteUseCase

    private val reportUseCase = reportUseCase

    private val submitUseCase = submitUseCase

    private val pageMapper = pageMapper

    private val replyMapper = replyMapper

    /**
     * Null until setComment; supplies the competition and comment ids for every request.
     */
    private var commentRef: CommentIdModel? = null

    /**
     * Set by setComment so that the first page loaded replaces the seeded replies instead of being
     * appended after them.
     */
    private var replaceNextPage = false

    private val repliesData = PagedLiveData<ReplyModel>()

    private val replyStatus = SingleLiveEvent<Boolean>()

    private val refreshEvent = SingleLiveEvent<Void>()

    fun setComment(competitionId: Int, comment: CommentModel) {
        commentRef = CommentIdModel(competitionId, comment.getId())
        // The replies are copied into a new list, so the page's list is a separate object from the
        // comment's own list.
        var page = PageModel<ReplyModel>(true).apply {
            items = mutableListOf<ReplyModel>().apply {
                addAll(comment.getReplies().items)
            }
        }
        repliesData.value = page
        replaceNextPage = true
    }

    fun getRepliesData(): LiveData<PageModel<ReplyModel>> {
        return repliesData
    }

    fun getRefreshEvent(): LiveData<Void> {
        return refreshEvent
    }

    fun getReplyStatus(): LiveData<Boolean> {
        return replyStatus
    }

    override fun loadNextPage() {
        commentRef?.let {
            getUseCase.execute(GetRepliesCallback(this, pageMapper),
                GetRepliesModel(
                    it.getCompetitionId(),
                    it.getCommentId(),
                    repliesData.value.page,
                    COMMENTS_MAX_ITEMS))
        }
    }

    override fun onRefresh() {
        refreshEvent.call()
    }

    override fun onReplyAdded(replyModel: ReplyModel) {
        repliesData.addItem(replyModel)
    }

    override fun deleteReply(replyId: Int) {
        commentRef?.let {
            deleteUseCase.execute(DeleteReplyCallback(this, replyId),
                DeleteReplyModel(
                    it.getCompetitionId(),
                    it.getCommentId(),
                    replyId
                ))
        }
    }

    override fun onPageLoaded(page: RepliesPage) {
        // Example: after setComment seeds three replies, the first page loaded replaces all three,
        // and every later page goes through addPage.
        if(replaceNextPage) {
            repliesData.value = page
            replaceNextPage = false
        } else {
            repliesData.addPage(page)
        }
    }

    override fun setReportState(replyId: Int, report: Boolean) {
        commentRef?.let {
            reportUseCase.execute(
                ReportReplyCallback(
                    this,
                    replyId,
                    report
                ),
                ReportReplyModel(
                    it.getCompetitionId(),
                    it.getCommentId(),
                    replyId,
                    report
                ))
        }
    }

    /**
     * Runs after a report request. It marks the matching reply, re-sets the same page so observers
     * see the change, and publishes the new state on replyStatus. If no held reply has this id,
     * nothing is updated or emitted.
     */
    override fun setReplyReported(replyId: Int, reported: Boolean) {
        val page = repliesData.value
        val reply = page.items.firstOrNull { it.getId() == replyId }
        reply?.let {
            it.setReported(reported)
            repliesData.value = page
            replyStatus.value = reported
        }
    }

    fun submitReply(comment: String) {
        commentRef?.let {
            submitUseCase.execute(SubmitReplyCallback(this, replyMapper), SubmitReplyModel(it.getCompetitionId(), it.getCommentId(), comment))
        }
    }

    override fun onPageRetry(position: Int) {
        repliesData.retry(position)
    }

    companion object {
        /**
         * Number of replies requested per page.
         */
        const val COMMENTS_MAX_ITEMS = 15
    }
}
