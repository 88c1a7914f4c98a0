package com.dorvolin.footytips.presentation.ladders.view.adapter.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;

import ladder.Rung;

/**
 * A ladder row of one user: the signed-in user's own row stands out.
 */
public class UserViewHolder extends RecyclerView.ViewHolder {

    public UserViewHolder(View itemView) {
        super(itemView);
    }

    /** Marks the row as the signed-in user's or not; tipsEditable rows are the user's to change, and are activated. */
    public void bindItem(Rung rung, boolean tipsEditable) {
        itemView.setBackgroundColor(rung.user.isCurrentUser
                ? ContextCompat.getColor(itemView.getContext(), R.color.ladder_current_user) : 0);
        itemView.setActivated(tipsEditable);
    }

    /** Whether the rung's tips may be shown in a blind round: the user's own, or ones the server has revealed. */
    public boolean isRevealed(Rung rung) {
        return rung.user.isCurrentUser || !rung.tips.isEmpty();
    }
}
