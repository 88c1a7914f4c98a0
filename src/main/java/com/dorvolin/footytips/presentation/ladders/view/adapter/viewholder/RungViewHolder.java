/*
 * Binds one ladder row in one of two modes that share a layout: bindRung shows scores, rank
 * movement, status icons and an optional chevron, while bindFlagRung hides the scores and shows a
 * horizontal list of tip flags. Because holders are recycled, each mode sets the visibility of the
 * parts it switches. In flags mode the row registers with an OffsetProvider, which supplies a
 * shared scroll offset and avatar visibility. The row also calls back into showUserAvatar, which
 * animates the avatar in or out by changing the flag container's layout weight.
 */
package com.dorvolin.footytips.presentation.ladders.view.adapter.viewholder;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindFloat;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.ladders.ViewWeightAnimationWrapper;
import com.dorvolin.footytips.presentation.ladders.view.adapter.LadderAdapter;
import com.squareup.picasso.Picasso;

import flags.FlagAdapter;

import image.DrawableUtils;
import image.PicassoProvider;

import java.util.List;

import ladder.Rung;

import paging.Tip;

import scroll.OffsetProvider;
import scroll.UserAvatarListener;

import util.ImageLoader;
import util.RoundStatusResolver;

/**
 * Renders a single rung of the ladder
 */
public class RungViewHolder extends UserViewHolder implements UserAvatarListener {
  @BindView(R.id.ladderRunRootViewGroup) LinearLayout ladderRunRootViewGroup;
  /**
   * Relative text size applied to the bracketed part of a score.
   */
  @BindFloat(R.dimen.ladder_margin_relative_size) float marginScale;
  @BindView(R.id.rank_value) TextView rankView;
  @BindView(R.id.avatar) ImageView avatarView;
  @BindView(R.id.name) TextView nameView;
  @BindView(R.id.labelGroup) View ledgerGroup;
  @BindView(R.id.round_score) TextView roundScoreView;
  @BindView(R.id.total_score) TextView totalScoreView;
  @BindView(R.id.adminAdjusted) View adminAdjustedIcon;
  @BindView(R.id.jokerRound) View jokerRoundIcon;
  @BindView(R.id.allCorrect) View allCorrectIcon;
  @BindView(R.id.rungChevron) View chevronView;
  @BindView(R.id.flagRecyclerView) RecyclerView flagRecyclerView;
  @BindView(R.id.flagRecyclerViewContainer) LinearLayout recyclerViewGroup;
  @BindView(R.id.rungScoreContainer) View runScoreContainer;
  @BindView(R.id.blindRoundStatus) View blindRoundStatus;
  @BindView(R.id.ladderRunRootView) View ladderRunRootView;
  @BindDimen(R.dimen.elevation_card) float normalElevation;
  @BindDimen(R.dimen.elevation_card_overlay) float currentUserElevation;
  private final Picasso picasso;
  /**
   *  the flag adapter to manage who tipped which team representation
   */
  private FlagAdapter flagAdapter;
  /**
   * Animates the layout weight of the flag list container; see showUserAvatar.
   */
  protected ViewWeightAnimationWrapper weightWrapper;

  public RungViewHolder(View rootView) {
    super(rootView);
    picasso = PicassoProvider.forView(rootView);
    ButterKnife.bind(this, rootView);
    // Created after binding, since recyclerViewGroup stays null until ButterKnife sets it.
    weightWrapper = new ViewWeightAnimationWrapper(recyclerViewGroup);
  }

  /**
   * Bolds the part before the first '(' and scales the rest by marginScale, so "42 (3)" gives a
   * bold "42 " and a scaled "(3)". A total with no '(' is bolded whole, while a round score with
   * no '(', or any score starting with '(', gets no styling.
   */
  private CharSequence buildScoreText(String score, boolean isTotal) {
    int splitIndex = score.indexOf("(");

    final int length = score.length();
    SpannableString spannableString = new SpannableString(score);
    if (splitIndex == -1 && isTotal) {
      //no breakdown in the string, so simply bold it.
      spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else if (splitIndex > 0) {//check to ensure the string was in expected format
      spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new RelativeSizeSpan(marginScale), splitIndex,
          length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return spannableString;
  }

  private static void notifyChevronClick(final LadderAdapter.OnChevronClickListener listener, View view) {
    listener.onChevronClick();
  }

  private void bindMovement(final Rung user) {
    int movement = RoundStatusResolver.resolveMovement(user.movement);

    final int padding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.espn_margin_small);
    final int width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.ladder_movement_width);
    // Movement 0 sets no drawable, which also removes one left behind by a recycled row.
    rankView.setCompoundDrawables(null, null, movement == 0 ? null : DrawableUtils.movementDrawable(
        itemView.getContext(), padding, width, movement), null);
  }

  /**
   * Runs once per holder, the first time flags are bound.
   */
  private void setupFlagList() {
    // The adapter is kept for the life of the holder, so later binds only update its rung and
    // flags.
    flagAdapter = new FlagAdapter(itemView.getContext(), false);
    flagRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL,
        false));
    flagRecyclerView.setAdapter(flagAdapter);
  }

  /**
   * Displays the score information for the user
   */
  public void bindRung(final Rung rung, boolean tipsEditable, boolean showChevron,
      final LadderAdapter.OnChevronClickListener listener) {
    // This shows the score container and the avatar and hides the flag list, since a recycled
    // holder may have been used for flags.
    super.bindItem(rung, tipsEditable);
    runScoreContainer.setVisibility(View.VISIBLE);
    recyclerViewGroup.setVisibility(View.GONE);
    avatarView.setVisibility(View.VISIBLE);

    roundScoreView.setText(buildScoreText(rung.roundScore, false));
    totalScoreView.setText(buildScoreText(rung.totalScore, true));
    // A null rank shows as blank text.
    rankView.setText(rung.rank == null ? "" : String.valueOf(rung.rank));

    bindMovement(rung);
    ImageLoader.loadAvatar(picasso, rung.user, avatarView, R.dimen.ladder_avatar_size_small);
    ImageLoader.bindName(rung.user, nameView);
    adminAdjustedIcon.setVisibility(rung.adminAdjusted ? View.VISIBLE : View.GONE);
    // When adminAdjusted is set, its icon is the only one of the three status icons shown.
    jokerRoundIcon.setVisibility(rung.jokerRound && !rung.adminAdjusted ? View.VISIBLE : View.GONE);
    allCorrectIcon.setVisibility(rung.allCorrect && !rung.adminAdjusted ? View.VISIBLE : View.GONE);
    chevronView.setVisibility(showChevron ? View.VISIBLE : View.GONE);
    // Cleared on each bind so a recycled row drops an earlier handler; it is set again only when
    // there is no chevron and at least one status icon is visible.
    ladderRunRootView.setOnClickListener(null);
    if (!showChevron && chevronView.getVisibility() == View.GONE) {
      if (adminAdjustedIcon.getVisibility() == View.VISIBLE || jokerRoundIcon.getVisibility()
          == View.VISIBLE || allCorrectIcon.getVisibility() == View.VISIBLE) {
        //if any icon is shown, clicking the row notifies the chevron listener
        ladderRunRootView.setOnClickListener(view -> notifyChevronClick(listener, view));
      }
    }
  }

  /**
   * Displays the flag representations for the tips
   */
  public void bindFlagRung(final List<Tip> tips, final Rung rung, OffsetProvider offsetProvider,
      boolean blindRoundEnabled) {
    super.bindItem(rung, false);
    // The flag list and blind status both start hidden; the branch below shows exactly one of
    // them.
    flagRecyclerView.setVisibility(View.GONE);
    blindRoundStatus.setVisibility(View.GONE);

    ImageLoader.loadAvatar(picasso, rung.user, avatarView, R.dimen.ladder_avatar_size_small);
    ImageLoader.bindName(rung.user, nameView);
    rankView.setText(rung.rank == null ? "" : String.valueOf(rung.rank));
    if (flagAdapter == null) {
      setupFlagList();
    }
    runScoreContainer.setVisibility(View.GONE);
    recyclerViewGroup.setVisibility(View.VISIBLE);
    //register this row's flag list with the offset provider
    offsetProvider.attach(flagRecyclerView, this);
    // Flags show when blind rounds are off or the rung is already revealed; otherwise only the
    // blind status is shown.
    if (!blindRoundEnabled || isRevealed(rung)) {
      flagRecyclerView.setVisibility(View.VISIBLE);
      flagAdapter.setRung(rung);
      flagAdapter.setFlags(tips);
      // LadderAdapter passes the same provider to every row, so scrolling item 0 to its offset
      // keeps each row's flags at the same scroll position.
      Integer offsetToScroll = offsetProvider.getOffset();
      // The scroll is skipped when no layout manager is set.
      if(flagRecyclerView.getLayoutManager() != null) {
        ((LinearLayoutManager) flagRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, offsetToScroll);
      }
      // Avatar visibility follows the provider's current state.
      avatarView.setVisibility(offsetProvider.isAvatarVisible() ? View.VISIBLE: View.GONE);
    } else {
      blindRoundStatus.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Keep stops code shrinking from removing or renaming this callback.
   */
  @Keep
  @Override
  public void showUserAvatar(boolean doShow) {
    LayoutTransition transition = ladderRunRootViewGroup.getLayoutTransition();
    // Enables CHANGING transitions so sibling views animate as the avatar appears or disappears.
    transition.enableTransitionType(LayoutTransition.CHANGING);
    transition.setDuration(100);
    avatarView.setVisibility(doShow ? View.VISIBLE : View.GONE);
    // Weight 1.0 with the avatar and 1.4 without it, so the flag container takes a larger share of
    // the row when the avatar is hidden.
    float nextWeight = doShow ? 1.0f : 1.4f;
    // ObjectAnimator drives the wrapper's weight property by name, starting from its current value
    // so a reversal midway does not jump.
    ObjectAnimator oa = ObjectAnimator.ofFloat(weightWrapper, "weight", weightWrapper.getWeight(), nextWeight);
    oa.setDuration(100);
    oa.start();
  }
}
