/*
 * Shows a match's recent form: the season ladder label, both teams' ladder positions, a row of
 * result icons per team, and a head-to-head label. bindForm shows or hides each section together
 * with its divider depending on whether there is data. addStreakIcons rebuilds one team's icon row
 * from a list of result codes, and each bind sets every section's visibility in both directions so
 * a recycled holder never keeps stale sections.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import league.League;
import z7.Match;

import java.util.List;

import model.FormStreaks;

import util.StringUtils;

public class RecentFormViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ladder_season)
    TextView seasonView;

    @BindView(R.id.home_ladder_position)
    TextView homePositionView;

    @BindView(R.id.away_ladder_position)
    TextView awayPositionView;

    @BindView(R.id.home_streak_container)
    ViewGroup homeStreakContainer;

    @BindView(R.id.away_streak_container)
    ViewGroup awayStreakContainer;

    @BindView(R.id.head_to_head_label)
    View headToHeadLabel;

    @BindView(R.id.ladder_positions)
    View ladderPositionsView;

    @BindView(R.id.streaks_container)
    View streaksContainer;

    @BindView(R.id.streaks_divider)
    View streaksDivider;

    @BindView(R.id.positions_divider)
    View positionsDivider;

    private final Context context;

    private final LayoutInflater inflater;

    public RecentFormViewHolder(View view) {
        super(view);

        this.context = view.getContext();
        this.inflater = LayoutInflater.from(context);

        ButterKnife.bind(this, view);
    }

    /**
     * The container is emptied first because the holder is recycled; each code then inflates one
     * icon layout appended in list order, and attachToRoot true adds it immediately. Codes 1 to 4
     * give win, draw, loss and bye; any other code is skipped, e.g. [1, 3, 7] yields a win icon
     * then a loss icon.
     */
    private void addStreakIcons(ViewGroup container, List<Integer> streaks) {

        container.removeAllViews();

        for (int icon : streaks) {
            // Android resource ids are never 0, so 0 marks a code with no icon.
            @LayoutRes int layoutRes = 0;

            switch (icon) {
                case 1:
                    layoutRes = R.layout.view_result_win;
                    break;

                case 2:
                    layoutRes = R.layout.view_result_draw;
                    break;

                case 3:
                    layoutRes = R.layout.view_result_loss;
                    break;

                case 4:
                    layoutRes = R.layout.view_result_bye;
                    break;

            }

            if (layoutRes != 0) {
                inflater.inflate(layoutRes, container, true);
            }
        }
    }

    public void bindForm(League league, Match match, FormStreaks streaks) {

        seasonView.setText(context.getString(R.string.match_season_ladder, league.season));

        boolean hideLadderPositions = true;

        // A position of 0 counts as none; the section shows if either team has a position, so 0
        // beside 3 still shows both values through formatPosition.
        if (match.homeTeam.ladderPosition != 0 || match.awayTeam.ladderPosition != 0) {
            hideLadderPositions = false;

            ladderPositionsView.setVisibility(View.VISIBLE);
            positionsDivider.setVisibility(View.VISIBLE);

            homePositionView.setText(StringUtils.formatPosition(match.homeTeam.ladderPosition));
            awayPositionView.setText(StringUtils.formatPosition(match.awayTeam.ladderPosition));
        }

        if (hideLadderPositions) {
            ladderPositionsView.setVisibility(View.GONE);
            positionsDivider.setVisibility(View.GONE);
        }

        // The streak section is hidden only when both lists are empty; if only one team has
        // results, the other team's container is cleared and left empty.
        boolean hideStreaks = streaks.homeStreaks.isEmpty() && streaks.awayStreaks.isEmpty();

        if (!hideStreaks) {
                streaksContainer.setVisibility(View.VISIBLE);
                streaksDivider.setVisibility(View.VISIBLE);
            addStreakIcons(homeStreakContainer, streaks.homeStreaks);
            addStreakIcons(awayStreakContainer, streaks.awayStreaks);
        }

        if (hideStreaks) {
            streaksContainer.setVisibility(View.GONE);
            streaksDivider.setVisibility(View.GONE);
        }

        // Only this label's visibility depends on the head-to-head list; its entries are not drawn
        // here.
        headToHeadLabel.setVisibility(streaks.headToHead.isEmpty() ? View.GONE : View.VISIBLE);
    }


}
