/*
 * Draws a match row that offers a draw pick beside the home and away teams. It builds on
 * BaseTeamsViewHolder: bind first runs the base bind with its odds flag forced to false, then
 * fills the draw widget and each team's stats using the caller's oddsEnabled. A draw pick is
 * stored as team id 0, both when it is chosen and when it is read back in bind. The draw widget's
 * click listener is attached and removed through the base class's enable and disable hooks.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.tipping.view.widget.TeamWidget;

import g8.TipModel2;
import g8.BracketHighlight;

import presenter.StakePresenter;

import java.math.BigDecimal;

import util.LeagueModel;

import z7.Match;

public class TeamsDrawViewHolder extends BaseTeamsViewHolder {
    /**
     * Kept in one field so that enableTeamClicks and disableTeamClicks attach and remove the same
     * listener instance.
     */
    private final View.OnClickListener drawClickListener = this::onDrawClicked;
    @BindView(R.id.draw_widget) TeamWidget drawView;
    @BindView(R.id.draw_odds) TextView drawOdds;
    public TeamsDrawViewHolder(View itemView, StakePresenter stakePresenter) {
        super(itemView, stakePresenter);
    }
    private void onDrawClicked(View view) {
       // A draw is recorded as selection id 0 with an empty string, which is the id that
       // isSelectedTeam(0) checks in bind.
       selectTeam(0, "");
    }

    @Override
    public void bind(Match match, int score, TipModel2 tipModel, boolean estimatedTips, BracketHighlight bracket, boolean stakeModeEnabled, boolean oddsEnabled) {
        // The base bind gets false for the odds flag; the percent stats below read the caller's
        // oddsEnabled instead.
        super.bind(match, score, tipModel, estimatedTips, bracket, stakeModeEnabled, false);

        boolean isDrawSelected = isSelectedTeam(0);
        boolean fresh = false;

        // fresh can be true only when status is 1 and the draw is the current pick; for any other
        // status it stays false.
        if(match.status == 1){
            fresh = isDrawSelected;
        }
        drawView.showDraw(match, score, isDrawSelected, fresh, stakeModeEnabled, oddsEnabled);

        if (match.homeTeam != null && match.awayTeam != null) {
            boolean isDraw = false;
            // When status is 3 and score is 1, neither team is marked as favourite. For example,
            // if the home team is picked under those values, fav is false.
            if(match.status == 3 && score == 1){
                isDraw = true;
            }

            boolean fav = isSelectedTeam(match.homeTeam.id) && !isDraw;

            homeTeamView.updateBottomStat(match.homeTeam, true, fav);

            if (oddsEnabled) {
                // A missing price is passed as 0. intValue drops the fraction, so a price of 2.75
                // is passed as 2.
                homeTeamView.updatePercentStat(match.homeTeam.tipPercent, match.status, true, true, match.homeTeam.price == null ? 0 : match.homeTeam.price.intValue(), fav);
            }

            fav = isSelectedTeam(match.awayTeam.id) && !isDraw;

            awayTeamView.updateBottomStat(match.awayTeam, false, fav);

            if (oddsEnabled) {
                awayTeamView.updatePercentStat(match.awayTeam.tipPercent, match.status, true, false, match.awayTeam.price == null ? 0 : match.awayTeam.price.intValue(), fav);
            }
        }

        BigDecimal drawPrice = match.drawPrice;
        if (drawPrice != null) {
            // When drawPrice is null the text is not changed, so the view keeps whatever it showed
            // before.
            drawOdds.setText(context.getString(R.string.dollar_format, drawPrice.floatValue()));
        }

        if (bracket != null) {
            LeagueModel.applyOddsStyle(drawOdds, bracket.getOddsColor(), bracket.getOddsBackgroundColor());
        }
    }

    @Override
    protected void disableTeamClicks() {
        super.disableTeamClicks();
        // Clearing the listener alone does not make the view non-clickable, so clickable is also
        // set to false.
        drawView.setOnClickListener(null);
        drawView.setClickable(false);

    }

    @Override
    protected void enableTeamClicks() {
        super.enableTeamClicks();
        drawView.setOnClickListener(drawClickListener);
        drawView.setClickable(true);

    }

    @OnClick(R.id.draw_odds)
    public void onClickDrawOdds() {
        // item and oddsNavigator are members inherited from the base holder.
        oddsNavigator.openOdds(item.oddsLink);
    }

    @Override
    protected void updateStatus() {
        // For status 0 the status card is hidden and the base update is skipped; every other
        // status is handled by the base class.
        if (item.status == 0) {
            statusCardView.setVisibility(View.GONE);
        } else {
            super.updateStatus();
        }
    }
}
