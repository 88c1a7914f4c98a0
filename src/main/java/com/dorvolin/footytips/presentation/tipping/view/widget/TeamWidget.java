/*
 * Draws one side of a tipping match as a card, either for a team (via bind) or for the draw option
 * (via showDraw). Both entry points set backgrounds and visibility, then call updateSelection for
 * dimming, updateStats for the position and percentage text, and updateLockedIcon. The widget's
 * own gravity decides layout: BOTTOM, RIGHT, or otherwise LEFT picks which stats TextViews are
 * written and where the lock icon and long name sit. updateBottomStat and updatePercentStat can
 * later overwrite single stat views. One Picasso instance both loads the flag and cancels that
 * load.
 */
package com.dorvolin.footytips.presentation.tipping.view.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import image.PicassoProvider;

import util.ImageLoader2;
import util.StringUtils;

import z7.BracketTeam;
import z7.Match;
import z7.RemoveTipRequest;

public class TeamWidget extends RelativeLayout {

    private Picasso picasso;

    /**
     * Package-private rather than private so that TeamWidget_ViewBinding can assign these fields
     * directly.
     */
    @BindView(R.id.team_flag) ImageView flagView;
    @BindView(R.id.team_name) TextView nameView;
    @BindView(R.id.team_name_long) TextView nameLongView;
    @BindView(R.id.team_name_long_container) LinearLayout nameLongViewContainer;
    @BindView(R.id.team_frame) CardView teamFrame;
    @BindView(R.id.team_stats_left) TextView leftStatsView;
    @BindView(R.id.team_stats_right) TextView rightStatsView;
    @BindView(R.id.team_stats_bottom) TextView bottomStatsView;
    @BindView(R.id.team_stats_bottom_gap) TextView bottomStatsViewGap;
    @BindView(R.id.team_selected_icon) View selectedIcon;
    @BindView(R.id.team_margin_container) View marginContainer;
    @BindView(R.id.team_margin_value) TextView marginView;
    @BindView(R.id.team_locked_icon) ImageView lockedView;
    @BindView(R.id.team_draw_label) View drawLabelView;
    @BindView(R.id.team_stats_left_bottom) TextView leftBottomStatsView;
    @BindView(R.id.team_stats_right_bottom) TextView rightBottomStatsView;

    /**
     * Inflates and binds at once, so every view field is set before any bind or showDraw call.
     */
    public TeamWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // This form of inflate attaches the children to this widget itself, which is why
        // ButterKnife can bind against this.
        inflate(context, R.layout.widget_tipping_team, this);
        setBackgroundResource(R.drawable.team_widget_background);
        // In the layout editor preview no binding happens, so the view fields stay null and the
        // update methods would hit them.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
        picasso = PicassoProvider.get(context);
    }

    /**
     * True only when every bit of the constant is set: with gravity BOTTOM|LEFT, both BOTTOM and
     * LEFT hold but RIGHT does not.
     */
    private boolean hasGravity(int gravity) {
        return (getGravity() & gravity) == gravity;
    }

    /**
     * The lock is pinned to the parent's right edge unless the widget has LEFT gravity.
     */
    private void updateLockedIcon(boolean isSelected, boolean showLocked) {
        if(showLocked) {
            lockedView.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) lockedView.getLayoutParams();
            if(hasGravity(Gravity.LEFT)) {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            }
            // SRC_IN recolours the icon's opaque pixels, white on a selected card and charcoal
            // otherwise.
            lockedView.setColorFilter(ContextCompat.getColor(getContext(),
                    isSelected ? R.color.espn_text_white : R.color.espn_text_charcoal), PorterDuff.Mode.SRC_IN);
        } else {
            lockedView.setVisibility(GONE);
        }
    }

    /**
     * Fresh params on each call stop a reused widget from keeping the other side's margins; with
     * neither LEFT nor RIGHT gravity only the text changes.
     */
    private void updateNameLong(BracketTeam bracketTeam) {
        nameLongView.setText(bracketTeam.longName);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (hasGravity(Gravity.LEFT)) {
            nameLongView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // setMargins takes raw pixels: a small gap on the text's own side, a wide one
            // opposite.
            layoutParams.setMargins(16, 0, 130, 0);
            nameLongView.setLayoutParams(layoutParams);
        } else if (hasGravity(Gravity.RIGHT)) {
            nameLongView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            layoutParams.setMargins(130, 0, 16, 0);
            nameLongView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only the name, flag and long name are dimmed; the stats, margin and lock views keep their
     * alpha. Example: unselected, match status 3, tip status 0 gives 0.33f.
     */
    private void updateSelection(boolean isSelected, boolean isDraw, int matchStatus, int tipStatus) {

        setSelected(isSelected);
        // Unselected teams are dimmed unless the match status or tip status keeps them fully visible
        float alpha = isSelected
                || matchStatus == 0
                || matchStatus == 1
                || matchStatus == 2
                || tipStatus == 2 ? 1 : 0.33f;

        nameView.setAlpha(alpha);
        flagView.setAlpha(alpha);
        nameLongView.setAlpha(alpha);
    }

    /**
     * RIGHT gravity writes the position on the right and the percentage on the left; no gravity
     * match mirrors that; BOTTOM uses only the bottom view.
     */
    private void updateStats(int stats, int odds, int oddsOutcome, boolean hasResult, boolean homeSelected, boolean isSelected) {
        // Provisional: each gravity branch sets it again, and with BOTTOM gravity the last
        // setVisibility below decides it from hasResult.
        bottomStatsView.setVisibility(hasResult ? VISIBLE : GONE);
        TextView statsView = null;
        TextView oddsStatsView = null;
        // statsView stays null here, so with BOTTOM gravity no position is written and the null
        // checks below skip it.
        if (hasGravity(Gravity.BOTTOM)) {
            oddsStatsView = bottomStatsView;
            leftStatsView.setText(null);
            rightStatsView.setText(null);
            bottomStatsView.setVisibility(oddsOutcome == 2 ? GONE : VISIBLE);
            bottomStatsView.setTextColor(isSelected
                    ? ContextCompat.getColor(getContext(), R.color.espn_text_white)
                    : ContextCompat.getColor(getContext(), R.color.espn_tipping_margin_reuslt));


        } else if (hasGravity(Gravity.RIGHT)) {
            statsView = rightStatsView;
            oddsStatsView = leftStatsView;
            bottomStatsView.setVisibility(GONE);
            bottomStatsViewGap.setVisibility(VISIBLE);
        } else {
            statsView = leftStatsView;
            oddsStatsView = rightStatsView;
            bottomStatsView.setVisibility(GONE);
            bottomStatsViewGap.setVisibility(VISIBLE);
        }

        if (statsView != null) {
            // Position 0 clears the text; 3 becomes "3" followed by StringUtils.ordinalSuffix(3).
            statsView.setText(stats == 0 ? null : String.format(Locale.US, "%d%s", stats, StringUtils.ordinalSuffix(stats)));

        }
        // With homeSelected true, oddsOutcome 0 and odds 45 this reads "45%"; an oddsOutcome of 1,
        // 2 or 3 clears it.
        oddsStatsView.setText(homeSelected && oddsOutcome != 2 && oddsOutcome != 3 && oddsOutcome != 1
                ? String.format(Locale.US, "%d%%", odds) : null);

        if (statsView != null) {
            if(isSelected) {
                statsView.setTextColor(ContextCompat.getColor(getContext(), R.color.espn_text_white));
                oddsStatsView.setTextColor(ContextCompat.getColor(getContext(), R.color.espn_text_white));
            } else {
                statsView.setTextColor(ContextCompat.getColor(getContext(), R.color.espn_tipping_margin_reuslt));
                oddsStatsView.setTextColor(ContextCompat.getColor(getContext(), R.color.espn_tipping_margin_reuslt));
            }
        }

        if (statsView != null) {
            statsView.setVisibility(hasResult ? VISIBLE : GONE);
        }
        oddsStatsView.setVisibility(hasResult ? VISIBLE : GONE);
    }


    /**
     * Replaces name, flag and margin with the draw background and label; updateStats gets position
     * 0, drawPercentage as the percentage and match.status as oddsOutcome.
     */
    public void showDraw(Match match, int tipStatus, boolean isSelected, boolean marginPermitted, boolean hasResult, boolean homeSelected) {
        setBackgroundResource(R.drawable.team_widget_background_draw);
        nameView.setVisibility(GONE);
        // Stops a flag load pending from an earlier bind from finishing later on the draw card.
        picasso.cancelRequest(flagView);
        marginContainer.setVisibility(GONE);
        drawLabelView.setVisibility(VISIBLE);

        updateSelection(isSelected, true, match.status, tipStatus);
        updateStats(0, match.drawPercentage, match.status, hasResult, homeSelected, isSelected);
        updateLockedIcon(isSelected, marginPermitted);
    }

    /**
     * Does nothing for a null team; a position of 0 clears the chosen view's text.
     */
    public void updateBottomStat(BracketTeam team, boolean leftView, boolean selected) {
        if (team != null) {
            TextView bottomView = leftView ? leftBottomStatsView : rightBottomStatsView;
            if(selected) {
                bottomView.setTextColor(ContextCompat.getColor(getContext(), R.color.espn_text_white));
            } else {
                bottomView.setTextColor(ContextCompat.getColor(getContext(), R.color.espn_tipping_margin_reuslt));
            }
            int stats = team.position;
            bottomView.setText(stats == 0 ? null : String.format(Locale.US, "%d%s", stats, StringUtils.ordinalSuffix(team.position)));
        }
    }

    /**
     * Returns without changes when team or match is null; the flag load starts last.
     */
    public void bind(BracketTeam team, Match match, int status, boolean isSelected, int margin, boolean marginEditable, boolean marginPermitted, boolean hasResult, boolean selected) {
        if (match == null || team == null) {
            return;
        }
        // Reference comparison: home only if team is the very object in match.homeTeam.
        boolean homeSelected = team == match.homeTeam;
        // The long name is refreshed only when shown, since hasResult hides its container.
        if(!hasResult) {
            updateNameLong(team);
        }
        // Status 2 picks the finish backgrounds; any other status the plain ones, in home or away
        // form.
        switch (match.status) {
            case 2:
                setBackgroundResource(homeSelected ? R.drawable.team_widget_background_finish : R.drawable.team_widget_background_away_finish);
                break;
            default:
                setBackgroundResource(homeSelected ? R.drawable.team_widget_background : R.drawable.team_widget_background_away);
                break;
        }
        nameLongViewContainer.setVisibility(hasResult ? GONE : VISIBLE);
        teamFrame.setVisibility(hasResult ? VISIBLE : GONE);
        nameView.setText(team.shortName);
        nameView.setVisibility(VISIBLE);

        // Shown only on a selected card with a positive margin, though marginView's text is
        // updated regardless.
        marginContainer.setVisibility(isSelected && margin > 0 ? VISIBLE : GONE);
        RemoveTipRequest tipRequest = match.tipRequest;
        marginView.setText(StringUtils.formatMargin(getContext(), margin, marginEditable, tipRequest != null ? tipRequest.label : null));

        // margin == 0 is passed as the isDraw flag.
        updateSelection(isSelected, margin == 0, match.status, status);
        // The selected argument becomes updateStats' homeSelected, so it, not the home check
        // above, gates the percentage text.
        updateStats(team.position, team.tipPercentage, match.status, hasResult, selected, isSelected);
        updateLockedIcon(isSelected, marginPermitted);

        // Undoes what a previous showDraw left; name and margin visibility were reset above.
        drawLabelView.setVisibility(GONE);
        ImageLoader2.loadImage(picasso, team.flagUrl, flagView, false);
    }

    /**
     * A margin of 0 or less always uses the bottom view; otherwise BOTTOM gravity picks a bottom
     * view by marginPermitted, RIGHT the left view, else the right. Same text rule as updateStats,
     * e.g. stats 60 gives "60%"; visibility is not changed.
     */
    public void updatePercentStat(int stats, int  oddsOutcome, boolean homeSelected, boolean marginPermitted, int margin, boolean selected) {
        TextView oddsStatsView;
        if (margin <= 0) {
            oddsStatsView = bottomStatsView;
        } else if (hasGravity(Gravity.BOTTOM)) {
            oddsStatsView = marginPermitted ? rightBottomStatsView : leftBottomStatsView;
        } else if (hasGravity(Gravity.RIGHT)) {
            oddsStatsView = leftStatsView;
        } else {
            oddsStatsView = rightStatsView;
        }

        if(selected) {
            oddsStatsView.setTextColor(ContextCompat.getColor(getContext(), R.color.espn_text_white));
        }
        else{
            oddsStatsView.setTextColor(ContextCompat.getColor(getContext(), R.color.espn_tipping_margin_reuslt));
        }
        oddsStatsView.setText(homeSelected && oddsOutcome != 2 && oddsOutcome != 3 && oddsOutcome != 1
                ? String.format(Locale.US, "%d%%", stats) : null);
    }
}
