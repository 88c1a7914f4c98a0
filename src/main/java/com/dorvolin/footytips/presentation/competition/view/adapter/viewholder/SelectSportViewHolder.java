/*
 * Fills one row of a sport or competition picker list. The constructor caches the row's Context
 * and has ButterKnife bind the five child views; after that, a caller uses bindWithArrow or
 * bindWithSubheading for each row it shows. Both bind methods set the name heading and the sport
 * icon. bindWithArrow also adds a formatted season line, a status label and the forward arrow,
 * while bindWithSubheading takes a subheading from the caller and always hides the status. Each
 * optional view is set in both branches because RecyclerView reuses one holder for many rows.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import m7.DrawableUtils;

import util.DateFormatter;
import util.ImageLoader2;
import util.StringUtils;

import league.League;
import z7.LeagueConfigModel;

public class SelectSportViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view once in the constructor and used for resources in bindStatus and
     * bindSportIcon.
     */
    private final Context context;

    @BindView(R.id.select_sport_icon)
    ImageView icon;
    @BindView(R.id.select_sport_title)
    TextView heading;
    @BindView(R.id.select_sport_subheading)
    TextView subheading;
    @BindView(R.id.select_sport_status)
    TextView status;
    @BindView(R.id.select_forward_arrow)
    View arrowView;

    public SelectSportViewHolder(View v) {
        super(v);
        this.context = v.getContext();
        // Must run here, before any bind method, since the @BindView fields stay null until
        // ButterKnife fills them from the inflated row.
        ButterKnife.bind(this, v);
    }

    /**
     * Builds a white icon drawable from the sport's resource, sized by the margin dimension, and
     * lays it over a blue circle background set on the same ImageView.
     */
    private void bindSportIcon(int sportId, Context context) {
        int iconResource = ImageLoader2.getSportIconRes(sportId);

        Drawable icon = DrawableUtils.createIconDrawable(
                context,
                context.getResources().getDimensionPixelSize(R.dimen.espn_margin_larger),
                iconResource,
                ContextCompat.getColor(context, R.color.white)
        );

        this.icon.setBackground(ContextCompat.getDrawable(context, R.drawable.espn_circle_blue));
        this.icon.setImageDrawable(icon);
    }

    /**
     * Puts the season into the sport_item_season format string; orEmpty guards the result before
     * it reaches setText.
     */
    private String formatSeason(String season) {
        return StringUtils.orEmpty(String.format(this.itemView.getContext().getString(R.string.sport_item_season), season));
    }

    private void bindStatus(LeagueConfigModel config) {
        int daysTillStart = DateFormatter.daysUntil(config.startDate);
        String statusText = null;

        // Only a start still in the future gets a countdown: for example, daysUntil returning 3
        // selects the plural form for 3 and passes 3 as its format argument. Zero or negative days
        // fall through to the status code.
        if (daysTillStart > 0) {
            statusText = this.context
                    .getResources()
                    .getQuantityString(R.plurals.pick_sport_item_starts_in, daysTillStart, daysTillStart);
        }

        if (StringUtils.isNullOrEmpty(statusText)) {
            // Fall back to a label for the competition status code
            switch (config.status) {
                // Codes 0 and 1 share the pre-launch label, and any code not listed leaves
                // statusText null, which hides the view below.
                case 0:
                case 1:
                    statusText = this.context.getString(R.string.pre_launch);
                    break;

                case 2:
                    statusText = this.context.getString(R.string.locked);
                    break;

                case 3:
                    statusText = this.context.getString(R.string.finished);
                    break;
            }
        }

        // Hiding with GONE rather than leaving the old text matters because the holder may have
        // shown another row's status before.
        if (!StringUtils.isNullOrEmpty(statusText)) {
            this.status.setText(StringUtils.orEmpty(statusText));
            this.status.setVisibility(View.VISIBLE);
        } else {
            this.status.setVisibility(View.GONE);
        }
    }

    /**
     * isComp decides only the arrow's visibility; the rest of the row is filled the same way
     * either way.
     */
    public void bindWithArrow(League model, boolean isComp) {
        this.heading.setText(StringUtils.orEmpty(model.name));

        // model.season must not be null, because isBlank is called on it. A blank or
        // whitespace-only value hides the line.
        if (!model.season.isBlank()) {
            this.subheading.setText(formatSeason(model.season));
            this.subheading.setVisibility(View.VISIBLE);
        }
        else {
            this.subheading.setVisibility(View.GONE);
        }

        // The status comes from currentGameType, while the icon uses config.sportId.
        bindStatus(model.currentGameType);
        bindSportIcon(model.config.sportId, context);

        this.arrowView.setVisibility(isComp ? View.VISIBLE : View.GONE);
    }

    /**
     * Leaves arrowView untouched, so it keeps whatever visibility an earlier bindWithArrow call
     * set on this holder.
     */
    public void bindWithSubheading(League model, String subheading) {
        this.heading.setText(StringUtils.orEmpty(model.name));

        // A null or empty subheading hides the line instead of showing blank space.
        if (!StringUtils.isNullOrEmpty(subheading)) {
            this.subheading.setText(subheading);
            this.subheading.setVisibility(View.VISIBLE);
        } else {
            this.subheading.setVisibility(View.GONE);
        }

        this.status.setVisibility(View.GONE);
        bindSportIcon(model.config.sportId, context);
    }
}
