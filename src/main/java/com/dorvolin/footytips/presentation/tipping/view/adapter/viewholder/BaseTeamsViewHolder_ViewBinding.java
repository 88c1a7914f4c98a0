/*
 * Connects a BaseTeamsViewHolder to the views inside its match item layout and later disconnects
 * it. The constructor looks up each required view in the source view by resource id and stores it
 * in the holder's fields. It also attaches debounced click listeners to the home and away odds
 * views, which call the holder's onClickHomeOdds and onClickAwayOdds. unbind may run only once
 * after construction: it nulls every bound field, removes the two listeners and drops its own
 * references, so the holder no longer keeps the layout's views alive.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.tipping.view.widget.TeamWidget;

public class BaseTeamsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private BaseTeamsViewHolder target;

  /**
   * The odds views are kept here as well as in the holder so that unbind can still remove their
   * click listeners after it has cleared the holder's fields.
   */
  private View homeOddsClickTarget;

  private View awayOddsClickTarget;

  public BaseTeamsViewHolder_ViewBinding(final BaseTeamsViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field when the id is absent from the
    // layout, so the layout must contain every id used here.
    target.oddsRow = Utils.findRequiredView(source, R.id.odds_row, "field 'oddsRow'");
    target.oddsLogoView = Utils.findRequiredViewAsType(source, R.id.tipping_teams_promo_logo, "field 'oddsLogoView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.home_team_odds, "field 'firstTeamOddsView' and method 'onClickHomeOdds'");
    target.firstTeamOddsView = Utils.castView(view, R.id.home_team_odds, "field 'firstTeamOddsView'", TextView.class);
    homeOddsClickTarget = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on the home odds calls onClickHomeOdds once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeOdds();
      }
    });
    view = Utils.findRequiredView(source, R.id.away_team_odds, "field 'secondTeamOddsView' and method 'onClickAwayOdds'");
    target.secondTeamOddsView = Utils.castView(view, R.id.away_team_odds, "field 'secondTeamOddsView'", TextView.class);
    awayOddsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAwayOdds();
      }
    });
    target.homeTeamView = Utils.findRequiredViewAsType(source, R.id.home_team_widget, "field 'homeTeamView'", TeamWidget.class);
    target.awayTeamView = Utils.findRequiredViewAsType(source, R.id.away_team_widget, "field 'awayTeamView'", TeamWidget.class);
    target.scoresContainer = Utils.findRequiredView(source, R.id.scores_container, "field 'scoresContainer'");
    target.statusCardView = Utils.findRequiredViewAsType(source, R.id.status_container, "field 'statusCardView'", CardView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusTextView'", TextView.class);
    target.statusIconView = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIconView'", ImageView.class);
    target.statusCancleView = Utils.findRequiredViewAsType(source, R.id.status_cancel, "field 'statusCancleView'", TextView.class);
    target.homeScoreView = Utils.findRequiredViewAsType(source, R.id.home_team_score, "field 'homeScoreView'", TextView.class);
    target.awayScoreView = Utils.findRequiredViewAsType(source, R.id.away_team_score, "field 'awayScoreView'", TextView.class);
    target.statusProgressView = Utils.findRequiredViewAsType(source, R.id.status_progress, "field 'statusProgressView'", ProgressBar.class);
    target.backgroundProgressView = Utils.findRequiredViewAsType(source, R.id.background_progress, "field 'backgroundProgressView'", ProgressBar.class);
    target.statusLifeView = Utils.findRequiredView(source, R.id.game_life_status, "field 'statusLifeView'");
    target.liveTimeView = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseTeamsViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oddsRow = null;
    target.oddsLogoView = null;
    target.firstTeamOddsView = null;
    target.secondTeamOddsView = null;
    target.homeTeamView = null;
    target.awayTeamView = null;
    target.scoresContainer = null;
    target.statusCardView = null;
    target.statusTextView = null;
    target.statusIconView = null;
    target.statusCancleView = null;
    target.homeScoreView = null;
    target.awayScoreView = null;
    target.statusProgressView = null;
    target.backgroundProgressView = null;
    target.statusLifeView = null;
    target.liveTimeView = null;

    // Each anonymous listener refers to the holder through target, so removing the listeners lets
    // the holder be released even if the views outlive it.
    homeOddsClickTarget.setOnClickListener(null);
    homeOddsClickTarget = null;
    awayOddsClickTarget.setOnClickListener(null);
    awayOddsClickTarget = null;
  }
}
