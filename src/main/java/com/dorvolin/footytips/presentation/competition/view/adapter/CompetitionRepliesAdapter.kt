/*
 * Shows a reply thread: the parent comment is the first row, and the paged replies follow it. Rows
 * past the replies, and unknown view types, are left to PagingAdapter. The comment property must
 * be set for the first row to bind, and that row's view holder gets both presenters.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.view.adapter.PagingAdapter
import contract.CommentsPresenter
import contract.RepliesPresenter
import models.CommentModel
import models.ReplyModel
import viewholder.CommentViewHolder
import viewholder.ReplyViewHolder

class CompetitionRepliesAdapter(context: Context,
                                private val commentsPresenter: CommentsPresenter,
                                repliesPresenter: RepliesPresenter)
    : PagingAdapter<ReplyModel, RepliesPresenter>(context, repliesPresenter, true) {

    /**
     * While null, the header row is created but not bound.
     */
    var comment: CommentModel? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Always reserves one header row, whether or not comment is set.
     */
    override fun getHeaderCount(): Int = 1

    // View types: 1 is the comment header, 2 is a reply
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> 1
        // Positions that map past the loaded replies fall through to PagingAdapter's own view
        // types.
        toModelPosition(position) < modelCount -> 2
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class binds first, then the specific holder is bound with its own model.
        super.onBindViewHolder(holder, position)

        when (holder) {
            is CommentViewHolder -> comment?.let {
                holder.bind(it)
            }

            is ReplyViewHolder -> getItem(position)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        2 ->
            ReplyViewHolder(inflateView(R.layout.list_item_reply, parent), presenter)

        1 ->
            CommentViewHolder(inflateView(R.layout.list_item_comment_full, parent), commentsPresenter, presenter)

        else -> super.onCreateViewHolder(parent, viewType)
    }

    companion object
}
