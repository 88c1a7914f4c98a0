/*
 * Binds a paged list of videos to a RecyclerView and adds one empty-list row once the list has
 * finished with no items. getHeaderCount decides whether that row exists. getItemViewType then
 * returns 2 for it, 1 for positions that map to model items, and leaves every other position to
 * PagingAdapter, which onCreateViewHolder also falls back to. onBindViewHolder maps video
 * positions back to model indexes with toModelPosition and fills the empty row with a description
 * set from outside.
 */
package com.dorvolin.footytips.presentation.video.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.video.view.adapter.viewholder.EmptyVideoListViewHolder;
import com.dorvolin.footytips.presentation.video.view.adapter.viewholder.VideoViewHolder;
import com.dorvolin.footytips.presentation.view.adapter.PagingAdapter;

import videos.VideoItem;

import presenter.VideosPresenter;

public class VideosAdapter extends PagingAdapter<VideoItem, VideosPresenter> {

    private OnVideoClickListener clickListener;

    private String emptyDescription;

    public interface OnVideoClickListener {

        void onVideoClick(VideoItem videoItem);
    }

    public VideosAdapter(Context context, VideosPresenter presenter) {
        super(context, presenter, true);
    }

    /**
     * Read only when the empty row is bound, so a new value shows after the next bind.
     */
    public void setEmptyDescription(String description) {
        this.emptyDescription = description;
    }

    public void setClickListener(OnVideoClickListener listener) {
        this.clickListener = listener;
    }

    private void onItemClicked(VideoItem video, View view) {
        clickListener.onVideoClick(video);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View detailView = inflateView(R.layout.list_item_video, parent);
            return new VideoViewHolder(detailView);
        } else if (viewType == 2) {
            View view = inflateView(R.layout.list_item_videos_empty, parent);
            return new EmptyVideoListViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            // Type 1 is only returned for positions of the model's items.
            VideoItem video = model.items.get(toModelPosition(position));
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.bindVideo(video);
            // A click handler is attached only if a listener was set before this bind.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClicked(video, v));
            }
        } else if (holder instanceof EmptyVideoListViewHolder) {
            EmptyVideoListViewHolder viewHolder = (EmptyVideoListViewHolder) holder;
            viewHolder.bindDescription(emptyDescription);
        }

        // PagingAdapter's own binding runs after the video or empty-row binding, for every holder
        // type.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions come first, so when the empty row exists it sits at position 0.
        if (position < getHeaderCount()) {
            return 2;
        }

        // Positions that map inside the item list are videos, and those past its end fall through
        // to PagingAdapter.
        if (toModelPosition(position) < model.items.size()) {
            return 1;
        }

        return super.getItemViewType(position);
    }

    @Override
    public int getHeaderCount() {
        // One header slot, the empty description, once the list is known to hold no videos.
        return model.items.isEmpty() && !model.hasMore ? 1 : 0;
    }
}
