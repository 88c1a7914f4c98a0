/*
 * Holds the empty-list row and fills its single text view from the formatted string resource
 * videos_empty_description, with the given text as its argument; desc must be bound in the
 * constructor before bindDescription runs.
 */
package com.dorvolin.footytips.presentation.video.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

public class EmptyVideoListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.description)
    TextView desc;

    public EmptyVideoListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindDescription(String text) {
        desc.setText(itemView.getContext().getString(R.string.videos_empty_description, text));
    }
}
