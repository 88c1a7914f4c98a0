/*
 * Flattens a league, its game type and one round's TippingData into a list of Row entries in
 * setData. Every adapter method then works from that list: the count and view type come straight
 * from it, and binding reads each row's match through its index into data.items. A change to what
 * a round shows therefore goes in setData, together with matching cases in onCreateViewHolder and
 * onBindViewHolder. Holders get the presenter, callbacks and managers once when created; round
 * data reaches them only when bound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.BaseTeamsViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.ByesViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.FooterViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.GoSoloInfoViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.JokersViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.OddsCalculatorView;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.ResultsViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.StakeViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.TeamsDrawViewHolder;

import java.util.ArrayList;
import java.util.List;

import a8.NavigationManager;
import ads.AdsManager;
import calculator.TippingCalculatorListener;
import callback.TippingCallbacks;
import f8.DataCallback;
import g8.TipModel2;
import g8.TippingData;
import league.League;
import presenter.StakePresenter;
import z7.LeagueConfigModel;
import z7.Match;

/**
 * A tipping round's list: a go-solo note for a league the user has not joined, the round's
 * results once a match is over, the jokers, then each match (its teams, with a draw where one may
 * be tipped), its stakes in a flexi game and its footer (margin, result or preview link), the
 * byes, and the odds calculator when the round has odds.
 */
public class TippingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes, also stored in Row.type; they only need to be distinct, and CALCULATOR is
     * created through the default branch of onCreateViewHolder.
     */
    private static final int GO_SOLO = 0;
    private static final int RESULTS = 1;
    private static final int JOKERS = 2;
    private static final int MATCH = 3;
    private static final int MATCH_DRAW = 4;
    private static final int STAKE = 5;
    private static final int FOOTER = 6;
    private static final int BYES = 7;
    private static final int CALCULATOR = 8;

    private final Context context;
    private final LayoutInflater inflater;
    private final StakePresenter presenter;
    private final TippingCallbacks callbacks;
    private final TippingCalculatorListener calculatorListener;
    private final NavigationManager navigationManager;
    private final AdsManager ads;
    /**
     * Rebuilt by each setData call, with one entry per list position.
     */
    private final List<Row> rows = new ArrayList<>();
    private League league;
    private LeagueConfigModel gameType;
    /**
     * Replaced by setData; the default instance gives getMatch an object to read before the first
     * call.
     */
    private TippingData data = new TippingData();

    /**
     * One list position: its view type, the index of its match in data.items (or -1 for rows tied
     * to no match) and, for stake rows only, the tip that row shows.
     */
    private static class Row {
        final int type;
        final int index;
        final TipModel2 tip;

        Row(int type, int index, TipModel2 tip) {
            this.type = type;
            this.index = index;
            this.tip = tip;
        }
    }

    public TippingAdapter(Context context, StakePresenter presenter, TippingCallbacks callbacks,
                          TippingCalculatorListener calculatorListener, NavigationManager navigationManager, AdsManager ads) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.presenter = presenter;
        this.callbacks = callbacks;
        this.calculatorListener = calculatorListener;
        this.navigationManager = navigationManager;
        this.ads = ads;
    }

    /**
     * Requires league, gameType and data to be non-null, along with data.items, data.jokers,
     * data.byes and, in a type 2 game, data.tips, since each is read without a check.
     */
    public void setData(League league, LeagueConfigModel gameType, TippingData data) {
        this.league = league;
        this.gameType = gameType;
        this.data = data;
        // Rows are rebuilt from scratch, so a second call fully replaces the previous round's
        // list.
        rows.clear();
        if (!league.active) {
            rows.add(new Row(GO_SOLO, -1, null));
        }
        if (data.results != null) {
            rows.add(new Row(RESULTS, -1, null));
        }
        if (!data.jokers.isEmpty()) {
            rows.add(new Row(JOKERS, -1, null));
        }
        // For each match: the teams row, then in a type 2 game one stake row per tip with this
        // match's id, then the footer. E.g. two matches in a type 2 game, where data.tips holds
        // two tips for the first match and none for the second. That gives a teams row, STAKE,
        // STAKE and FOOTER for index 0, then a teams row and FOOTER for index 1: six rows.
        for (int i = 0; i < data.items.size(); i++) {
            Match match = data.items.get(i);
            rows.add(new Row(match.drawAllowed ? MATCH_DRAW : MATCH, i, null));
            if (gameType.type == 2) {
                for (TipModel2 stake : data.tips) {
                    if (stake.matchId == match.id) {
                        rows.add(new Row(STAKE, i, stake));
                    }
                }
            }
            rows.add(new Row(FOOTER, i, null));
        }
        if (!data.byes.isEmpty()) {
            rows.add(new Row(BYES, -1, null));
        }
        // The calculator row is added only when odds exist, which lets its binding read data.odds
        // without a null check.
        if (data.odds != null) {
            rows.add(new Row(CALCULATOR, -1, null));
        }
        // The whole list is refreshed, because rows can be added or removed anywhere in it.
        notifyDataSetChanged();
    }

    /** The match at this index of the round. */
    public Match getMatch(int index) {
        return data.items.get(index);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type;
    }

    /**
     * Inflates against the parent without attaching, because RecyclerView attaches the row itself.
     */
    private android.view.View inflate(int layout, ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case GO_SOLO:
                return new GoSoloInfoViewHolder(inflate(R.layout.list_item_tipping_go_solo, parent));
            case RESULTS:
                return new ResultsViewHolder(inflate(R.layout.list_item_tipping_results, parent));
            case JOKERS:
                return new JokersViewHolder(inflate(R.layout.list_item_tipping_jokers, parent), callbacks);
            case MATCH:
                return new BaseTeamsViewHolder(inflate(R.layout.list_item_tipping_teams, parent), presenter);
            case MATCH_DRAW:
                return new TeamsDrawViewHolder(inflate(R.layout.list_item_tipping_teams_draw, parent), presenter);
            case STAKE:
                return new StakeViewHolder(inflate(R.layout.list_item_tipping_stake, parent), presenter);
            case FOOTER:
                return new FooterViewHolder(inflate(R.layout.list_item_tipping_footer, parent), callbacks);
            case BYES:
                return new ByesViewHolder(inflate(R.layout.list_item_tipping_byes, parent));
            default:
                // The calculator is built in code rather than inflated, so it needs RecyclerView
                // layout params set here to fill the list's width. Its ads, navigation and
                // listener are wired once per holder, while league and round data are set on each
                // bind.
                OddsCalculatorView calculator = new OddsCalculatorView(context, null, 0);
                calculator.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                calculator.setAds(ads);
                calculator.setNavigationManager(navigationManager);
                calculator.setTippingCalculatorListener(calculatorListener);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // calculator view.
                return new RecyclerView.ViewHolder(calculator) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows with index -1 get a null match. Only the teams, stake and footer cases read it, and
        // setData always gives those rows a real index.
        Row row = rows.get(position);
        Match match = row.index >= 0 ? data.items.get(row.index) : null;
        switch (row.type) {
            case RESULTS:
                ((ResultsViewHolder) holder).bindResults(data.results, data.round, gameType);
                break;
            case JOKERS:
                ((JokersViewHolder) holder).bindJokers(data.jokers);
                break;
            // Teams rows look up this match's tip in data by match id and also get the round's
            // odds promo.
            case MATCH:
            case MATCH_DRAW:
                ((BaseTeamsViewHolder) holder).bind(match, gameType.type, data.findTip(match.id), false, data.oddsPromo, false, true);
                break;
            case STAKE:
                ((StakeViewHolder) holder).bindStake(match, row.tip);
                break;
            // In a type 2 game the footer gets no tip, since that game's tips are shown in their
            // own stake rows above it.
            case FOOTER:
                ((FooterViewHolder) holder).bind(row.index, gameType.type == 2 ? null : data.findTip(match.id), false,
                        match.hasVideos, match.status == 1, null, false, match.matchCentre);
                break;
            case BYES:
                ((ByesViewHolder) holder).setTeams(data.byes);
                break;
            // Only calculator rows hold an OddsCalculatorView as itemView, so the cast holds, and
            // data.odds is non-null because setData adds this row only when odds exist.
            case CALCULATOR:
                OddsCalculatorView calculator = (OddsCalculatorView) holder.itemView;
                calculator.setLeagueModel(league);
                calculator.bindRound(DataCallback.calculator(data, data.odds.oddsInfo.data, data.odds.isCurrent), 1);
                break;
            // GO_SOLO rows get no data from here.
            default:
                break;
        }
    }
}
