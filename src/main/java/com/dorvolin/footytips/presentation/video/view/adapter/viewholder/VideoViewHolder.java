/*
 * Fills one video row with its thumbnail, duration, title and description. The constructor binds
 * the four views and takes a Picasso instance for the row's view. bindVideo passes that instance
 * to the image loader together with the image URL and a fallback.
 */
package com.dorvolin.footytips.presentation.video.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.squareup.picasso.Picasso;

import image.PicassoProvider;

import util.StringUtils;
import util.ViewUtils;

import videos.VideoItem;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.duration)
    TextView duration;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;

    private final Picasso picasso;

    public VideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        picasso = PicassoProvider.forView(itemView);
    }

    public void bindVideo(VideoItem item) {
        ViewUtils.loadImage(picasso, item.imageUrl, item.imageFallback, image);

        int durationSeconds = item.durationSeconds;
        // A zero duration hides the label. Any other value, such as 95 seconds, is formatted and
        // the label is made visible again, which a recycled row that was hidden needs.
        if (durationSeconds == 0) {
            duration.setVisibility(View.GONE);
        } else {
            duration.setText(StringUtils.formatDuration(durationSeconds));
            duration.setVisibility(View.VISIBLE);
        }

        title.setText(item.title);
        description.setText(item.description);
    }
}
