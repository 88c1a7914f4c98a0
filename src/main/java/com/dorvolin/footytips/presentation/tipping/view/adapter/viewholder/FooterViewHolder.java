/*
 * Fills the footer line under a match in the tipping list with one of four kinds of content,
 * chosen in bind. These are the user's selected margin before a result, the selected and actual
 * margins once actualMargin is known, a match centre link for a group match, or a match preview
 * prompt. The text is built in a SpannableStringBuilder with bold and coloured spans, and
 * applyResultStyle switches the text view between a rounded, padded look and a full-width
 * fixed-height bar. Clicks go to the TippingCallbacks navigator, either as a preview click
 * carrying the bound item index or as a URL to open.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import g8.TipModel2;

import callback.TippingCallbacks;

import m7.DrawableUtils;

import o8.DensityUtils;
import util.StringUtils;

import z7.RemoveTipRequest;

/**
 * Simple view holder for Footer items
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
  private final Context context;
  private final Rect formGuideBounds;
  /**
   * Reads itemIndex when it is clicked rather than when it is created, so it reports the position
   * set by the latest bind.
   */
  private final View.OnClickListener previewClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      navigator.onMatchPreviewClick(itemIndex);
    }
  };
  private final TippingCallbacks navigator;
  /**
   * Set at the start of each bind; holders are recycled, so this must be refreshed before any
   * click can arrive.
   */
  private int itemIndex;

  @BindView(R.id.footer_text)
  TextView textView;
  @BindView(R.id.match_centre_layout)
  LinearLayout matchCentreLayout;

  public FooterViewHolder(View itemView, TippingCallbacks navigator) {
    super(itemView);

    this.context = itemView.getContext();
    this.navigator = navigator;

    ButterKnife.bind(this, itemView);

    Resources res = context.getResources();
    formGuideBounds = new Rect(
        0,
        0,
        res.getDimensionPixelSize(R.dimen.tipping_ic_formguide_width),
        res.getDimensionPixelSize(R.dimen.tipping_ic_formguide_height)
    );
  }

  private void appendMarginText(TipModel2 tip, boolean shortNames, RemoveTipRequest lockedRound, SpannableStringBuilder builder) {
    // A non-null lockedRound passes its label, prefixed by a space, as the last argument to
    // formatMargin; otherwise null is passed.
    String margin = StringUtils.formatMargin(context, tip.margin, shortNames, lockedRound != null ? " " + lockedRound.label : null);
    String text = context.getString(R.string.selected_the_margin, margin) + " ";

    builder.append(text);
    // Bolds the first occurrence of the margin inside the localised sentence. The offsets are
    // relative to text, so they match builder only when builder was empty before the append, which
    // is the case for both calls in bind.
    int marginTextIndex = text.indexOf(margin);
    builder.setSpan(new StyleSpan(Typeface.BOLD), marginTextIndex, marginTextIndex + margin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /**
   * true gives a wrap-content text view with a rounded background, 12dp left padding, 6dp on the
   * other sides and a 5dp top margin. false gives a full-width 28dp bar with no padding or
   * margins. Both branches rewrite padding and layout params, so a recycled holder does not keep
   * the previous style.
   */
  private void applyResultStyle(boolean isGroup) {
    if (isGroup) {
      textView.setBackgroundResource(R.drawable.background_editor_rounded_blue);
      textView.setPadding(DensityUtils.dpToPx(12), DensityUtils.dpToPx(6), DensityUtils.dpToPx(6), DensityUtils.dpToPx(6));
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();

      params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
      params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
      params.setMargins(0, DensityUtils.dpToPx(5), 0, 0);
      textView.setLayoutParams(params);
      return;
    }
    textView.setBackgroundResource(R.drawable.team_widget_background_resultnormal);
    textView.setPadding(0, 0, 0, 0);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
    params.setMargins(0, 0, 0, 0);
    params.height = DensityUtils.dpToPx(28);
    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    textView.setLayoutParams(params);
  }


  private void openMatchCentre(String url, View view) {
    // Appends ex_cid with & when the URL already has a query string and with ? otherwise; for
    // example, a URL ending in ?id=5 gets &ex_cid=footytips_app_tipping added.
    if (url.contains("?")) {
      navigator.openUrl(url + "&ex_cid=footytips_app_tipping");
    } else {
      navigator.openUrl(url + "?ex_cid=footytips_app_tipping");
    }
  }

  private void setupMatchCentreClick(String matchCentreUrl) {
    matchCentreLayout.setVisibility(View.VISIBLE);
    // Visibility is set before the check, so a null or empty URL still shows the layout but
    // attaches no click listener here.
    if (matchCentreUrl != null && !matchCentreUrl.isEmpty()) {
      matchCentreLayout.setOnClickListener(v -> openMatchCentre(matchCentreUrl, v));
    }
  }

  public void bind(int index, TipModel2 tipModel, boolean shortNames, boolean hasPreviewVideo, boolean isLive, RemoveTipRequest lockedRound, boolean isTemporary, String matchCentreUrl) {
    this.itemIndex = index;
    // Standings and a result both count as available when actualMargin is present; a null tipModel
    // counts as no result.
    boolean isStandingsAvailable = tipModel != null && tipModel.actualMargin != null;

    boolean isResultAvailable = isStandingsAvailable;
    textView.setCompoundDrawables(null, null, null, null);
    // This is only the starting visibility; the margin branch below can turn the view back on even
    // when this line sets GONE.
    textView.setVisibility(isLive || hasPreviewVideo || isStandingsAvailable ? View.VISIBLE : View.GONE);

    SpannableStringBuilder builder = new SpannableStringBuilder();
    // Every bind starts from the rounded style with the match centre link hidden, and only the
    // result branch switches to the bar style, so style and link visibility are reset on each
    // bind.
    applyResultStyle(true);
    matchCentreLayout.setVisibility(View.GONE);
    // A match that is not live and has a match centre URL; three of the branches below use this to
    // show the link.
    boolean isTheGroupMatch = !isLive && !TextUtils.isEmpty(matchCentreUrl);
    // First case: no result yet, a positive selected margin and a tip that is not temporary. For
    // example, margin 12 with a null actualMargin shows only the selected-margin sentence.
    if (!isResultAvailable && tipModel != null && tipModel.margin > 0 && !isTemporary) {
      textView.setVisibility(View.VISIBLE);
      appendMarginText(tipModel, shortNames, lockedRound, builder);
      textView.setOnClickListener(null);
      if (isTheGroupMatch) {
        setupMatchCentreClick(matchCentreUrl);
      }
    } else if (isResultAvailable) { // result available. just show the result, no editing
      if (!isTemporary && tipModel.margin > 0) { // margin is also available
        appendMarginText(tipModel, shortNames, lockedRound, builder);
        textView.setVisibility(View.VISIBLE);
      }

      // The selected margin is formatted again for the margin_point string, even when the sentence
      // above was not added.
      String margin = StringUtils.formatMargin(context, tipModel.margin, shortNames, lockedRound != null ? " " + lockedRound.label : null);
      String text = context.getString(R.string.margin_point, margin);
      int marginTextIndex = text.indexOf(margin);


      builder.append(text);

      // The bold span is skipped when the localised string does not contain the formatted margin.
      if (marginTextIndex != -1) {
        // Converts the offset inside text to an offset inside builder, which may already hold the
        // margin sentence. If builder held 30 characters before a 20-character text whose margin
        // starts at index 5, its length is now 50, so the span starts at 50 - (20 - 5) = 35.
        int marginTextStartIndex = builder.length() - (text.length() - marginTextIndex);
        builder.setSpan(new StyleSpan(Typeface.BOLD), marginTextStartIndex, marginTextStartIndex + margin.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      builder.append("   ");

      String team = StringUtils.formatMargin(context, tipModel.actualMargin, shortNames, lockedRound != null ? " " + lockedRound.label : null);
      text = context.getString(R.string.off_the_margin, team);
      builder.append(text);
      int color = ContextCompat.getColor(context, R.color.espn_tipping_margin_reuslt);
      // Colours only the off-the-margin text just appended, found by counting back its length from
      // the end of builder.
      builder.setSpan(new ForegroundColorSpan(color), builder.length() - text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setOnClickListener(null);
      if (isTheGroupMatch) {
        setupMatchCentreClick(matchCentreUrl);
      }
      textView.setBackgroundResource(R.drawable.team_widget_background_resultnormal);
      applyResultStyle(false);

    } else if (isTheGroupMatch) {
      setupMatchCentreClick(matchCentreUrl);
    } else {
      // Fallback: a preview prompt whose whole text is bold and coloured. Live matches and matches
      // without a preview video get the plain preview string; the others get the video variant.
      matchCentreLayout.setVisibility(View.GONE);
      builder.append(isLive || !hasPreviewVideo ? context.getString(R.string.match_preview) : context.getString(R.string.match_preview_video));
      builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.espn_tipping_team_selected_backgorund)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The first two branches clear the text view's listener; this branch sets it so that a tap
      // reports a preview click for itemIndex.
      textView.setOnClickListener(previewClickListener);
    }

    textView.setText(builder);
    // Footers that show a result are not clickable; in the other cases the text view is made
    // clickable.
    textView.setClickable(!isResultAvailable);

    // The video icon can be added whichever branch ran, because bind cleared the compound
    // drawables at its start.
    if (hasPreviewVideo) {
      showVideoIcon();
    }
  }

  public void showVideoIcon() {
    // The icon is a square sized from a margin dimension resource and is placed left of the text
    // with 5dp padding.
    int iconSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.espn_margin_small);
    Drawable drawable = DrawableUtils.getSizedDrawable(itemView.getContext(), iconSize, iconSize, R.drawable.ic_formguide_video);
    textView.setCompoundDrawables(drawable, null, null, null);
    textView.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
  }
}
