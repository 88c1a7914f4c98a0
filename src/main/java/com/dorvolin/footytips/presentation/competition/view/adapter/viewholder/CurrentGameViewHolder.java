/*
 * Displays the current game's title, formatted description and ladder title from a LadderItem,
 * using views bound by ButterKnife in the constructor.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import ladder.LadderItem;

import util.StringUtils;

public class CurrentGameViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.current_game_ladder_title)
    TextView ladderTitle;

    @BindView(R.id.current_game_description)
    TextView description;

    @BindView(R.id.current_game_name)
    TextView name;

    public CurrentGameViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(LadderItem item) {
        // item.game must be non-null. The description passes through StringUtils.formatDescription
        // before display.
        description.setText(StringUtils.formatDescription(item.game.description));
        name.setText(item.game.title);
        ladderTitle.setText(item.ladderTitle);
    }
}
