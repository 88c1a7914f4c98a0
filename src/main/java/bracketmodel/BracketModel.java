package bracketmodel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import g8.TipModel2;

/**
 * A user's bracket: its rounds (by round number, from 1) of matches, found by id or by index, and
 * the picks by match id. A change of pick leaves the bracket unsubmitted until markSubmitted.
 */
public class BracketModel {
    private final TreeMap<Integer, BracketRoundGroup> rounds = new TreeMap<>();
    private final Map<Integer, BracketRound> byId = new HashMap<>();
    private final Map<Integer, BracketRound> byIndex = new HashMap<>();
    private final Map<Integer, Integer> roundScores = new HashMap<>();
    private boolean submitted = true;
    private final Map<Integer, TipModel2> tips = new LinkedHashMap<Integer, TipModel2>() {
        @Override
        public TipModel2 put(Integer key, TipModel2 value) {
            submitted = false;
            return super.put(key, value);
        }

        @Override
        public TipModel2 remove(Object key) {
            submitted = false;
            return super.remove(key);
        }
    };
    private TipModel2 finalTip;
    private final String title;
    private final String shareUrl;
    private final boolean editable;
    private final boolean adEnabled;

    /** editable: the signed-in user's own bracket, still open for picks. */
    public BracketModel(String title, String shareUrl, boolean editable, boolean adEnabled) {
        this.title = title;
        this.shareUrl = shareUrl;
        this.editable = editable;
        this.adEnabled = adEnabled;
    }

    /** Adds a match to its round. */
    public void addMatch(BracketRound match) {
        BracketRoundGroup round = rounds.get(match.getRound());
        if (round == null) {
            round = new BracketRoundGroup(match.getRound());
            rounds.put(match.getRound(), round);
        }
        round.matches().add(match);
        byId.put(match.getId(), match);
        byIndex.put(match.matchIndex(), match);
    }

    /** Puts a pick as the server holds it, which leaves the bracket submitted. */
    public void putSubmittedTip(TipModel2 tip) {
        tips.put(tip.id, tip);
        submitted = true;
    }

    public Map<Integer, BracketRoundGroup> rounds() {
        return rounds;
    }

    public Map<Integer, TipModel2> tips() {
        return tips;
    }

    public Map<Integer, BracketRound> matchesById() {
        return byId;
    }

    public Map<Integer, BracketRound> matchesByIndex() {
        return byIndex;
    }

    public TipModel2 finalTip() {
        return finalTip;
    }

    public void setFinalTip(TipModel2 finalTip) {
        this.finalTip = finalTip;
    }

    public String getTitle() {
        return title;
    }

    public String shareUrl() {
        return shareUrl;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    /** The points scored in a round; null before any. */
    public Integer roundScore(int round) {
        return roundScores.get(round);
    }

    public void setRoundScore(int round, int score) {
        roundScores.put(round, score);
    }

    public boolean hasLiveMatches() {
        for (BracketRound match : byId.values()) {
            if (match.isLive()) {
                return true;
            }
        }
        return false;
    }

    public void markSubmitted() {
        submitted = true;
    }

    /** Every match is picked and the picks are not submitted yet. */
    public boolean isComplete() {
        return !submitted && isFullyPicked();
    }

    /** Every match has a pick. */
    public boolean isFullyPicked() {
        return !byId.isEmpty() && tips.keySet().containsAll(byId.keySet());
    }

    /** There is a link to share and a champion picked. */
    public boolean isShareable() {
        return shareUrl != null && finalTip != null;
    }
}
