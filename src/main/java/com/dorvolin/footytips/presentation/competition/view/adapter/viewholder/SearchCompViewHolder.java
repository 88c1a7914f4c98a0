/*
 * Fills a competition list row: its name, and its logo loaded with Picasso, falling back to the
 * competitions icon. Both views are found once in the constructor and reused on every bind.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;
import com.squareup.picasso.Picasso;

import image.PicassoProvider;

/** A competition's row: its logo (the competitions icon when it has none) and its name. */
public class SearchCompViewHolder extends RecyclerView.ViewHolder {
    private final ImageView logo;
    private final TextView name;

    public SearchCompViewHolder(View itemView) {
        super(itemView);
        logo = itemView.findViewById(R.id.competitionLogo);
        name = itemView.findViewById(R.id.competitionName);
    }

    public void bind(CompetitionModel competition) {
        name.setText(competition.getName());
        Picasso picasso = PicassoProvider.forView(itemView);
        // A null or empty URL counts as no logo; the icon also shows while a real logo loads.
        if (competition.getLogo() != null && !competition.getLogo().isEmpty()) {
            picasso.load(competition.getLogo()).placeholder(R.drawable.ic_nav_competitions_white).into(logo);
        } else {
            // Rows are recycled, so a load begun for an earlier competition could otherwise land
            // here after the icon is set.
            picasso.cancelRequest(logo);
            logo.setImageResource(R.drawable.ic_nav_competitions_white);
        }
    }
}
