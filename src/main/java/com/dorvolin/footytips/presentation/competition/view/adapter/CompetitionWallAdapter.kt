/*
 * Shows a competition's comment wall: an optional header row followed by paged comments. The first
 * successful page decides whether a header row exists and whether it is a new-comment entry or an
 * unavailable message. Until that page arrives there is no header, so comments start at position
 * 0. The header data is stored once and reused for every later bind.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.view.adapter.PagingAdapter
import paging.Identifiable as IdentifiedModel
import paging.PagingModel2
import contract.CommentsPresenter
import models.CommentModel
import entity.SuccessPagingModel
import viewholder.NewCommentViewHolder
import viewholder.UnavailableViewHolder
import viewholder.WallCommentViewHolder

class CompetitionWallAdapter(context: Context,
                             presenter: CommentsPresenter)
    : PagingAdapter<CommentModel, CommentsPresenter>(context, presenter, true) {

    /**
     * Null until the first SuccessPagingModel arrives; it controls both the header count and the
     * header type.
     */
    private var commentsAvailable: Boolean? = null
    private var header: IdentifiedModel? = null
    private var unavailableMessage: String? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Example: before the first successful page there are 0 header rows, and after it there is 1.
     */
    override fun getHeaderCount(): Int = if (commentsAvailable == null) 0 else 1

    // View types: 1 is the new comment header, 2 is a wall comment, 3 is the unavailable header
    override fun getItemViewType(position: Int): Int = when {
        // false shows the unavailable row, type 3; true shows the new comment row, type 1.
        commentsAvailable != null && position == 0 -> if (!commentsAvailable!!) {
            3
        } else {
            1
        }

        // Positions past the loaded comments go to PagingAdapter.
        toModelPosition(position) < modelCount -> 2
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        when (holder) {
            is WallCommentViewHolder -> getItem(position)?.let {
                holder.bind(it)
            }
            is NewCommentViewHolder -> header?.let {
                holder.bind(it)
            }
            is UnavailableViewHolder -> unavailableMessage?.let {
                holder.bind(it)
            }
        }
    }

    override fun setModel(model: PagingModel2<CommentModel>) {
        // Only the first successful model sets the header fields, so later pages cannot change the
        // header or its type.
        if (commentsAvailable == null && model is SuccessPagingModel) {
            commentsAvailable = model.commentsAvailable
            header = model.header
            unavailableMessage = model.unavailableMessage
        }

        // Paging data is always handed to the base class, whether or not the header changed.
        super.setModel(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        2 -> WallCommentViewHolder(inflateView(R.layout.list_item_comment_wall, parent), presenter)
        1 -> NewCommentViewHolder(inflateView(R.layout.list_item_new_comment, parent), presenter)
        // This holder gets no presenter because the row only shows a message.
        3 -> UnavailableViewHolder(inflateView(R.layout.list_item_comment_unavailable, parent))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    companion object
}
