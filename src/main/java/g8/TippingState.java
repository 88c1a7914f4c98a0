package g8;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Joker;
import score.ScoreModel;
import z7.Match;

/**
 * The tipping screen's round (TippingData), with the changes the user makes to it before a
 * submit: tips with their margins, jokers, custom tips and promotions, and live scores merged in.
 */
public class TippingState extends MutableLiveData<TippingData> {
    public TippingState() {
        super(new TippingData());
    }

    /** An empty round, shown while another loads. */
    public void reset() {
        setValue(new TippingData());
    }

    /** Tips (team or margin) or jokers differ from what the server holds. */
    public boolean hasPendingChanges() {
        TippingData data = getValue();
        if (data.jokersChanged || data.tips.size() != data.savedTips.size()) {
            return true;
        }
        for (TipModel2 tip : data.tips) {
            boolean same = false;
            for (TipModel2 saved : data.savedTips) {
                same |= saved.matchId == tip.matchId && saved.teamId == tip.teamId && saved.margin == tip.margin;
            }
            if (!same) {
                return true;
            }
        }
        return false;
    }

    /** A streak tip: the team is tipped, or untipped when it was. */
    public void toggleStreakTip(TipModel2 tip) {
        TippingData data = getValue();
        TipModel2 old = data.findTip(tip.matchId);
        data.removeTip(tip.matchId);
        if (old == null || old.teamId != tip.teamId) {
            data.tips.add(tip);
        }
        setValue(data);
    }

    /** Puts the tip in with the option picked for it (its margin). */
    public void setTeamOption(TipModel2 tip, int option) {
        TippingData data = getValue();
        tip.margin = option;
        data.removeTip(tip.matchId);
        data.tips.add(tip);
        data.pendingTip = null;
        setValue(data);
    }

    public void saveOption(String optionId, String selectedOption) {
        TippingData data = getValue();
        data.selectedOptions.put(optionId, selectedOption);
        setValue(data);
    }

    public void addOption(TipOption option) {
        TippingData data = getValue();
        data.options.add(option);
        setValue(data);
    }

    public void updateOptions(TipOptions options, boolean notifyChanges) {
        TippingData data = getValue();
        data.options = new ArrayList<>(options.items);
        if (notifyChanges) {
            setValue(data);
        }
    }

    /** Plays (or takes back) the joker of this id on the round. */
    public void updateJoker(int jokerId, boolean selected, int round) {
        TippingData data = getValue();
        for (Joker joker : data.jokers) {
            if (joker.jokerId == jokerId) {
                joker.checked = selected;
                joker.selections.remove(Integer.valueOf(round));
                if (selected) {
                    joker.selections.add(round);
                }
                data.jokersChanged = true;
            }
        }
        setValue(data);
    }

    /** Before a refresh: a tip still waiting for its odds or margin is dropped. */
    public void prepareRefresh() {
        getValue().pendingTip = null;
    }

    /** Live scores: each match being played takes its teams' scores and its period. */
    public void addTips(List<? extends ScoreModel> scores) {
        TippingData data = getValue();
        boolean changed = false;
        for (ScoreModel score : scores) {
            Match match = data.findMatch(score.id);
            if (match != null && match.homeTeam != null && match.awayTeam != null) {
                boolean homeFirst = match.homeTeam.id == score.homeTeamId || match.awayTeam.id == score.awayTeamId;
                match.homeTeam.score = homeFirst ? score.homeScore : score.awayScore;
                match.awayTeam.score = homeFirst ? score.awayScore : score.homeScore;
                match.status = 1;
                match.statusText = score.period;
                match.periodSeconds = score.periodSeconds;
                changed = true;
            }
        }
        if (changed) {
            setValue(data);
        }
    }

    public List<TipModel2> getTips() {
        return new ArrayList<>(getValue().tips);
    }

    /** The jokers, with the rounds each is played on. */
    public List<Joker> getOptions() {
        return new ArrayList<>(getValue().jokers);
    }

    /** The option picked for each custom question. */
    public Map<String, String> getSelectedOptions() {
        return new HashMap<>(getValue().selectedOptions);
    }

    /** The promotions opted in to. */
    public List<TipOption> getTeamOptions() {
        return new ArrayList<>(getValue().options);
    }
}
