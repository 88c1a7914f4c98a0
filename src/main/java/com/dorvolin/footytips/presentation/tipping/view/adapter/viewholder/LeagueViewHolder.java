/*
 * Fills one league row: heading, sport icon, a bracket marker for finals series, a notice or
 * chevron icon, and a subtitle describing the current round. bindLeague picks the row's minimum
 * height from the home-screen flag, styles the subtitle red and bold when the league has a notice,
 * and then chooses the subtitle text from the round's start date and the status resolved for the
 * league. The subtitle is removed from layout when its text is empty.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import league.League;

import java.util.Calendar;

import util.DashboardRoundStatus;
import util.DateFormatter;
import util.ImageLoader2;
import util.RoundStatusResolver;
import util.StringUtils;

public class LeagueViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.league_sport_icon)
    ImageView icon;

    @BindView(R.id.league_title)
    TextView heading;

    @BindView(R.id.league_subtitle)
    TextView subTitle;

    @BindView(R.id.leagueBracketIcon)
    View bracketIcon;

    @BindView(R.id.league_chevron)
    ImageView leagueChevron;

    private final Context context;

    public LeagueViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        ButterKnife.bind(this, view);
    }

    /**
     * The sport icon is built from the sport id and drawn in the design blue colour; the bracket
     * marker is GONE outside finals series so it takes no space.
     */
    private void updateIcon(int sportId, boolean isFinalsSeries) {
        icon.setBackground(ImageLoader2.createSportIcon(itemView.getContext(),
                sportId, ContextCompat.getColor(context, R.color.espn_design_blue)));

        bracketIcon.setVisibility(isFinalsSeries ? View.VISIBLE : View.GONE);
    }

    public void bindLeague(League league, boolean isFinalsSeries, boolean isHomeScreen) {
        heading.setText(league.title(isFinalsSeries));

        // The home screen uses the compact height resource, every other screen the full one.
        @DimenRes int compactHeight = isHomeScreen ? R.dimen.tipping_leagues_height_compact : R.dimen.tipping_leagues_height_full;
        int height = context.getResources().getDimensionPixelSize(compactHeight);

        ((ConstraintLayout) itemView).setMinHeight(height);
        updateIcon(league.config.sportId, isFinalsSeries);

        // Notice Icon
        leagueChevron.setImageDrawable(
                ContextCompat.getDrawable(context,
                        league.hasNotice ? R.drawable.ic_notice_icon : R.drawable.ic_espn_chevron_grey_ticker));

        // Colours and typeface are set on every bind in both notice and non-notice cases, so a
        // notice style cannot stay on a recycled row.
        heading.setTextColor(ContextCompat.getColor(context, R.color.espn_design_blue));
        subTitle.setTextColor(ContextCompat.getColor(context, league.hasNotice ? R.color.espn_league_primary_red : R.color.espn_design_blue));

        subTitle.setTypeface(null, league.hasNotice ? Typeface.BOLD : Typeface.NORMAL);

        DashboardRoundStatus dashboardIcon = RoundStatusResolver.resolve(league);
        // The round name is computed once and reused by each subtitle branch below.
        String roundName = StringUtils.getRoundName(context, league.currentRound(), league.currentRound().roundNumber, true, true);

        // A start date later than now, compared in epoch milliseconds, shows the start-time text;
        // a null start date falls through to the status checks.
        if (league.currentRound().startDate != null && league.currentRound().startDate.getTime() > Calendar.getInstance().getTimeInMillis()) {
            subTitle.setText(context.getString(R.string.league_tips_round_start_format,
                    roundName,
                    DateFormatter.formatTime(context, league.currentRound().startDate)));
        } else if(dashboardIcon == DashboardRoundStatus.DASHBOARD_ROUND_STATUS_IN_PROGRESS) {
                subTitle.setText(context.getString(R.string.league_tips_in_progress, roundName));
        } else {
            // When the round count equals the round number the current round is the last one, e.g.
            // round 23 of 23 gives the complete text while round 20 of 23 gives the in-progress
            // text.
            if (league.currentRound().roundCount - league.currentRound().roundNumber == 0) {
                subTitle.setText(context.getString(R.string.league_tips_in_complete, roundName));
            } else {
                subTitle.setText(context.getString(R.string.league_tips_in_progress, roundName));
            }
        }

        // GONE rather than INVISIBLE, so an empty subtitle leaves no gap in the row.
        subTitle.setVisibility(subTitle.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
