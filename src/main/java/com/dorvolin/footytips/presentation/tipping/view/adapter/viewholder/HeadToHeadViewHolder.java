/*
 * Shows one past head-to-head meeting as a row with the round, the season, both scores and a
 * result icon for each side. bind sets the texts and alternates the row background between two
 * colours. It formats each ScoreSummary either as goals.behinds (total) or as the total alone. It
 * then replaces the contents of each result container with a freshly inflated win, loss or draw
 * layout.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import g8.HeadToHead;
import g8.ScoreSummary;

import java.util.Locale;

public class HeadToHeadViewHolder extends RecyclerView.ViewHolder {
  private final LayoutInflater inflater;
  private final Context context;
  @BindView(R.id.away_result_container)
  ViewGroup awayResultContainer;
  @BindView(R.id.away_score)
  TextView awayScoreView;
  @BindView(R.id.home_result_container)
  ViewGroup homeResultContainer;
  @BindView(R.id.home_score)
  TextView homeScoreView;
  @BindView(R.id.round_text)
  TextView roundView;
  @BindView(R.id.season_text)
  TextView seasonView;

  public HeadToHeadViewHolder(View itemView) {
    super(itemView);
    context = itemView.getContext();
    inflater = LayoutInflater.from(context);
    ButterKnife.bind(this, itemView);
  }

  private void showResultIcon(ViewGroup target, int result) {
    // Clearing first stops icons from piling up when a recycled holder is bound again.
    target.removeAllViews();
    int resId;
    // 1 is a win, 3 a loss, anything else a draw
    switch (result) {
      case 1:
        resId = R.layout.view_result_win;
        break;

      case 3:
        resId = R.layout.view_result_loss;
        break;

      default:
        resId = R.layout.view_result_draw;
        break;
    }
    // attachToRoot is true, so the inflated icon is added directly into target.
    inflater.inflate(resId, target, true);
  }

  private void setScore(TextView scoreView, ScoreSummary scoreSummary) {
    SpannableString spannableString;
    if (scoreSummary.showDetailed) {
      // Goals 12, behinds 8 and total 80 give 12.8 (80), and the span below bolds the bracketed
      // (80). Locale.US keeps the digit format the same whatever the device locale.
      String text = String.format(Locale.US, "%d.%d (%d)", scoreSummary.goals, scoreSummary.behinds, scoreSummary.total);
      spannableString = new SpannableString(text);

      int startIndex = text.indexOf("(");
      int endIndex = text.indexOf(")") + 1;
      spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      spannableString = new SpannableString(String.valueOf(scoreSummary.total));
    }

    scoreView.setText(spannableString);
  }

  public void bind(HeadToHead headToHead, boolean alternate) {
    roundView.setText(headToHead.round);
    seasonView.setText(String.valueOf(headToHead.season));

    // The row background is the item view's first child, so the item view must be a ViewGroup with
    // that child at index 0.
    View background = ((ViewGroup) itemView).getChildAt(0);
    background.setBackgroundColor(ContextCompat.getColor(context, alternate ? R.color.espn_background_lighter_grey
        : R.color.espn_background_white));

    setScore(homeScoreView, headToHead.homeScore);
    setScore(awayScoreView, headToHead.awayScore);

    showResultIcon(homeResultContainer, headToHead.homeScore.result);
    showResultIcon(awayResultContainer, headToHead.awayScore.result);
  }
}
