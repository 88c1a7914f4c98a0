/*
 * Binds one match row of the tipping list: two team widgets, their scores, an odds row with an
 * optional promo logo, and a status card that shows a live label and progress, a won, lost or
 * no-tip icon, or a cancelled state. bind stores the match, the mode and the selected tip in
 * fields that the click listeners, bindTeam, bindScore and updateStatus read later, so bind must
 * run before any of them. Team taps become new or existing TipModel2 objects passed to the
 * StakePresenter, and odds taps open the team's odds URL through the navigation manager. The
 * numeric status and mode values decide which of these parts are visible.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.tipping.view.widget.TeamWidget;
import com.squareup.picasso.Picasso;

import a8.NavigationManager;

import g8.BracketHighlight;
import g8.TipModel2;

import presenter.StakePresenter;

import image.PicassoProvider;

import n5.ProgressCalculator;

import o8.OddsFormatter;
import util.StringUtils;

import z7.BracketTeam;
import z7.Match;
import z7.MatchStatus;

/**
 * The protected fields and methods let subclasses read the bound match, tip and mode and change
 * how team clicks are wired.
 */
public class BaseTeamsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.game_life_status) View statusLifeView;
    @BindView(R.id.live_time) TextView liveTimeView;
    @BindView(R.id.status_container) CardView statusCardView;
    @BindView(R.id.status_text) TextView statusTextView;
    @BindView(R.id.status_progress) ProgressBar statusProgressView;
    @BindView(R.id.status_cancel) TextView statusCancleView;
    @BindView(R.id.scores_container) View scoresContainer;
    @BindView(R.id.home_team_widget) TeamWidget homeTeamView;
    @BindView(R.id.away_team_widget) TeamWidget awayTeamView;
    @BindView(R.id.home_team_score) TextView homeScoreView;
    @BindView(R.id.away_team_score) TextView awayScoreView;
    @BindView(R.id.status_icon) ImageView statusIconView;
    @BindView(R.id.background_progress) ProgressBar backgroundProgressView;
    @BindView(R.id.odds_row) View oddsRow;
    @BindView(R.id.home_team_odds) TextView firstTeamOddsView;
    @BindView(R.id.away_team_odds) TextView secondTeamOddsView;
    @BindView(R.id.tipping_teams_promo_logo) ImageView oddsLogoView;

    protected final Context context;
    private final StakePresenter presenter;
    protected final NavigationManager oddsNavigator;
    private final Picasso picasso;
    private final int greenColor;
    private final int redColor;
    private final int whiteColor;
    private final int charcoalColor;
    /**
     * Chosen by updateStatus through bindLiveStatus, based on the length of the status text shown.
     */
    private final int shortTextSize;
    private final int longTextSize;
    /**
     * Set by every bind call and may be null; the click listeners and status logic read whatever
     * the last bind stored.
     */
    protected TipModel2 selectedTip;
    protected int mode;
    protected Match item;

    /**
     * Reads item at click time, so it always acts on the most recently bound match; a tap on a
     * missing home team does nothing.
     */
    private final View.OnClickListener homeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (item.homeTeam != null) {
                selectTeam(item.homeTeam.id, item.homeTeam.name);
            }
        }
    };

    private final View.OnClickListener awayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (item.awayTeam != null) {
                selectTeam(item.awayTeam.id, item.awayTeam.name);
            }
        }
    };

    public BaseTeamsViewHolder(View view, StakePresenter presenter) {
        super(view);
        this.presenter = presenter;
        this.context = view.getContext();
        // Must run before any bound view field is used; the colours and text sizes below are
        // resolved once per holder rather than on each bind.
        ButterKnife.bind(this, view);

        Resources resources = context.getResources();
        greenColor = ContextCompat.getColor(context, R.color.espn_background_green);
        redColor = ContextCompat.getColor(context, R.color.espn_background_red);
        whiteColor = ContextCompat.getColor(context, R.color.espn_background_white);
        charcoalColor = ContextCompat.getColor(context, R.color.espn_background_charcoal);
        shortTextSize = resources.getDimensionPixelSize(R.dimen.tipping_status_text_short);
        longTextSize = resources.getDimensionPixelSize(R.dimen.tipping_status_text_long);
        // Odds taps go through this navigation manager, not through the presenter that receives
        // team taps.
        oddsNavigator = PicassoProvider.getNavigationManager(view.getContext());
        picasso = PicassoProvider.getPicasso(view);
    }

    private void showCancelledStatus() {
        statusCardView.setCardBackgroundColor(whiteColor);
        statusTextView.setVisibility(View.GONE);
        statusProgressView.setVisibility(View.GONE);
        statusIconView.setVisibility(View.GONE);
        // The icon stays hidden here, but its background and image are still set; updateStatus
        // clears the background at the start of each call.
        statusIconView.setBackgroundColor(ContextCompat.getColor(context,
                R.color.espn_background_cancelled_match));
        statusIconView.setImageResource(R.drawable.ic_tipping_cancelled);
        statusCancleView.setVisibility(View.VISIBLE);
    }

    private void showWonStatus() {
        statusCardView.setCardBackgroundColor(greenColor);
        statusTextView.setVisibility(View.GONE);
        statusIconView.setVisibility(View.VISIBLE);
        statusProgressView.setVisibility(View.GONE);
        statusIconView.setImageResource(R.drawable.ic_espn_check_white);
    }

    private void showLostStatus() {
        statusCardView.setCardBackgroundColor(redColor);
        statusTextView.setVisibility(View.GONE);
        statusIconView.setVisibility(View.VISIBLE);
        statusProgressView.setVisibility(View.GONE);
        statusIconView.setImageResource(R.drawable.ic_espn_close_white);
    }

    private void showNoTipStatus() {
        statusCardView.setCardBackgroundColor(charcoalColor);
        statusTextView.setVisibility(View.GONE);
        statusIconView.setVisibility(View.VISIBLE);
        statusProgressView.setVisibility(View.GONE);
        statusIconView.setImageResource(R.drawable.ic_espn_no_tip);
    }

    private void bindOdds(BracketHighlight oddsPromo) {
        // Both odds views get the same text and background colours from the promo.
        OddsFormatter.format(firstTeamOddsView, oddsPromo.getTextColor(), oddsPromo.getBackgroundColor());
        OddsFormatter.format(secondTeamOddsView, oddsPromo.getTextColor(), oddsPromo.getBackgroundColor());

        String imageUrl = oddsPromo.getLogoUrl();
        // The logo shows only for a non-null, non-empty URL; otherwise it is hidden, so a recycled
        // row does not keep an old logo.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            oddsLogoView.setVisibility(View.VISIBLE);
            picasso.load(imageUrl).into(oddsLogoView);
        } else {
            oddsLogoView.setVisibility(View.GONE);
        }
    }

    private void bindLiveStatus() {
        if (MatchStatus.isLive(item)) {
            statusLifeView.setVisibility(View.VISIBLE);
            if (MatchStatus.isLiveWithoutTime(item)) {
                String labelText = context.getString(R.string.tipping_live_status_live);
                SpannableString spanString = new SpannableString(labelText);
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                liveTimeView.setText(spanString);
            } else {
                String labelText = context.getString(R.string.tipping_live_status_time, MatchStatus.getLiveTime(item));
                SpannableString spanString = new SpannableString(labelText);
                // Only the first four characters of the formatted label are bold, whereas the
                // label without time is bold in full.
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                liveTimeView.setText(spanString);
            }
        } else {
            statusLifeView.setVisibility(View.GONE);
        }

        ProgressCalculator progressCalculator = new ProgressCalculator();
        int progress = progressCalculator.getProgress(item.statusText);

        statusCardView.setCardBackgroundColor(whiteColor);
        statusTextView.setVisibility(View.VISIBLE);
        statusIconView.setVisibility(View.GONE);
        // The small progress bar shows whenever status is 1, while the background bar also needs a
        // progress other than 0.
        statusProgressView.setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
        statusProgressView.setProgress(progress);
        backgroundProgressView.setVisibility(item.status == 1 && progress != 0 ? View.VISIBLE : View.GONE);
        statusTextView.setText(item.statusText);

        // A blank status text falls back to R.string.now when status is 1 and to R.string.vs
        // otherwise.
        if (StringUtils.isBlank(item.statusText)) {
            statusTextView.setText(item.status == 1 ? R.string.now : R.string.vs);
        }

        // The size is picked after the fallback text is set. For example, a five-character text
        // such as 12:30 gets longTextSize, and any text of two characters or fewer gets
        // shortTextSize.
        statusTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusTextView.getText().length() > 2 ?
                longTextSize : shortTextSize);
    }

    private void bindScore(TextView scoreView, BracketTeam team) {
        // A missing team or score shows the tbc text, disabled.
        if (team == null || team.score == null) {
            scoreView.setText(R.string.tbc);
            scoreView.setEnabled(false);
        } else {
            scoreView.setText(team.score.toString());
            // When status is 2, only the winner's score stays enabled, or both scores if the match
            // is a draw. For example, with home the winner, the away score is shown but disabled.
            scoreView.setEnabled(item.status != 2 || team.winner || item.draw);
        }
    }

    private void bindTeam(TeamWidget teamView, BracketTeam team, boolean isAway,
                          boolean separatorVisible, boolean tipPromoVisible, boolean isCancelled,
                          boolean isTipping) {
        if (team == null) {
            return;
        }
        // A team in a cancelled match is never shown as selected, so it gets no bonus coverage and
        // no bottom stats.
        boolean isSelected = isSelectedTeam(team.id) && !isCancelled;
        boolean bottomStatsVisible = item.status == 1 && isSelected;
        // The margin of the selected tip is passed as bonus coverage, and only to the selected
        // team.
        int bonusCoverage = isSelected ? selectedTip.margin : 0;
        teamView.bind(team, item, mode, isSelected, bonusCoverage, bottomStatsVisible,
                separatorVisible, tipPromoVisible, isTipping);
    }

    public void bind(Match item, int mode, TipModel2 selectedTip, boolean separatorVisible,
                     BracketHighlight oddsPromo, boolean tipPromoVisible, boolean isTipping) {
        // Stored first because every helper below and the later click handlers read these fields.
        this.item = item;
        this.selectedTip = selectedTip;
        this.mode = mode;

        // Only status 3 in mode 1 counts as cancelled; status 3 in any other mode goes through the
        // normal status path.
        boolean isCancelled = item.status == 3 && mode == 1;

        // Odds text is written only when the team has odds; the odds row itself depends on
        // oddsAvailable.
        if (item.homeTeam != null && item.homeTeam.odds != null) {
            firstTeamOddsView.setText(context.getString(R.string.dollar_format,
                    item.homeTeam.odds.floatValue()));
        }

        if (item.awayTeam != null && item.awayTeam.odds != null) {
            secondTeamOddsView.setText(context.getString(R.string.dollar_format,
                    item.awayTeam.odds.floatValue()));
        }

        oddsRow.setVisibility(item.oddsAvailable && !isCancelled ? View.VISIBLE : View.GONE);
        bindTeam(homeTeamView, item.homeTeam, false, separatorVisible, tipPromoVisible, isCancelled, isTipping);
        bindTeam(awayTeamView, item.awayTeam, true, separatorVisible, tipPromoVisible, isCancelled, isTipping);

        boolean isStatPending = item.status == 0;
        // Scores are bound only when status is not 0, and the container is also hidden for a
        // cancelled match.
        if (!isStatPending) {
            bindScore(homeScoreView, item.homeTeam);
            bindScore(awayScoreView, item.awayTeam);
        }
        scoresContainer.setVisibility(!isStatPending && !isCancelled ? View.VISIBLE : View.GONE);

        updateStatus();

        // Team taps work only while status is 0; at any other status both listeners are removed.
        if (item.status == 0) {
            enableTeamClicks();
        } else {
            disableTeamClicks();
        }

        // Without a promo the logo is hidden, and the odds views keep the colours they already
        // had.
        if (oddsPromo != null) {
            bindOdds(oddsPromo);
        } else {
            oddsLogoView.setVisibility(View.GONE);
        }
    }

    protected void disableTeamClicks() {
        // Clearing the listener alone would leave the view clickable, so setClickable(false)
        // follows it.
        homeTeamView.setOnClickListener(null);
        homeTeamView.setClickable(false);
        awayTeamView.setOnClickListener(null);
        awayTeamView.setClickable(false);
    }

    protected void enableTeamClicks() {
        homeTeamView.setOnClickListener(homeClickListener);
        homeTeamView.setClickable(true);
        awayTeamView.setOnClickListener(awayClickListener);
        awayTeamView.setClickable(true);
    }

    boolean isSelectedTeam(int teamId) {
        // In mode 2 no team is ever treated as selected, whatever selectedTip holds.
        return mode != 2 &&
                selectedTip != null && selectedTip.teamId == teamId;
    }

    void selectTeam(int teamId, String teamName) {
        // Tapping the already-tipped team (outside mode 2) passes the existing tip to onTeamClick.
        // Any other tap, and every tap in mode 2, builds a new tip and goes through onTipChanged.
        if (selectedTip != null && selectedTip.teamId == teamId &&
                mode != 2) {
            presenter.onTeamClick(selectedTip, item.removeTipRequest);
        } else {
            // The new tip carries the match id and team id; the match's removeTipRequest is passed
            // on both paths.
            TipModel2 newTip = new TipModel2(item.id, teamId);
            newTip.teamName = teamName;
            presenter.onTipChanged(newTip, item.removeTipRequest);
        }
    }

    @OnClick(R.id.away_team_odds)
    public void onClickAwayOdds() {
        // A missing away team ignores the tap; otherwise its oddsUrl goes to the navigation
        // manager as it is.
        if (item.awayTeam != null) {
            oddsNavigator.openOdds(item.awayTeam.oddsUrl);
        }
    }

    @OnClick(R.id.home_team_odds)
    public void onClickHomeOdds() {
        if (item.homeTeam != null) {
            oddsNavigator.openOdds(item.homeTeam.oddsUrl);
        }
    }

    protected void updateStatus() {
        // Resetting the background here undoes the background that showCancelledStatus sets, so a
        // recycled row does not keep it.
        statusIconView.setBackground(null);

        // In mode 2 a match with status 2 shows no status card at all.
        if (mode == 2 &&
                (item.status == 2)) {
            statusCardView.setVisibility(View.GONE);
            return;
        } else {
            statusCardView.setVisibility(View.VISIBLE);
        }
        // The cancel label is hidden by default and only showCancelledStatus shows it again.
        statusCancleView.setVisibility(View.GONE);

        // Branches are checked in order: cancelled first, then status 2 with a known result, then
        // status 2 without one. For example, status 2 with a selected tip whose correct is null
        // shows the no-tip icon, and any other state falls through to bindLiveStatus.
        if (item.status == 3 && mode == 1) {
            showCancelledStatus();
        } else if (item.status == 2 && selectedTip != null && selectedTip.correct != null) {
            if (selectedTip.correct) {
                showWonStatus();
            } else {
                showLostStatus();
            }
        } else if (item.status == 2) {
            showNoTipStatus();
        } else {
            bindLiveStatus();
        }
    }
}
