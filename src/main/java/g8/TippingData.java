package g8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Joker;
import model.Round;
import model.RoundTotals;
import z7.Match;

/**
 * A tipping round as the screen shows it: its matches (items), the tips as they stand and as the
 * server holds them, byes, jokers, results, odds, and what the last save or submit answered.
 */
public class TippingData {
    public List<Match> items = new ArrayList<>();
    public List<TipModel2> tips = new ArrayList<>();
    /** The tips as the server holds them, to tell unsaved changes. */
    public List<TipModel2> savedTips = new ArrayList<>();
    public List<TeamInfo> byes = new ArrayList<>();
    public List<Joker> jokers = new ArrayList<>();
    /** The round's scores once a match of it is over; null before. */
    public RoundTotals results;
    /** The odds calculator of the round; null without odds. */
    public Round odds;
    /** How the odds supplier shows its odds; null without odds. */
    public BracketHighlight oddsPromo;
    public int round;
    /** Every match has started: nothing can be tipped. */
    public boolean locked;
    /** A match is being played, so live scores are followed. */
    public boolean liveScores;
    /** Flexi points left to stake. */
    public int availablePoints;
    /** The round must be loaded again (after a stake was saved). */
    public boolean refreshRequired;
    /** The answer to the last submit; null before one. */
    public Object submitResult;
    public Integer submitOption;
    public boolean hasWagering;
    /** A tip waiting for its odds or margin. */
    public TipModel2 pendingTip;
    /** The jokers were changed since the load. */
    public boolean jokersChanged;
    public Map<Integer, IntegrationTip> integrationTips = new HashMap<>();
    /** The option picked for each custom question. */
    public Map<String, String> selectedOptions = new HashMap<>();
    public List<TipOption> options = new ArrayList<>();

    public Match findMatch(int matchId) {
        for (Match match : items) {
            if (match.id == matchId) {
                return match;
            }
        }
        return null;
    }

    public TipModel2 findTip(int matchId) {
        for (TipModel2 tip : tips) {
            if (tip.matchId == matchId) {
                return tip;
            }
        }
        return null;
    }

    public void removeTip(int matchId) {
        tips.removeIf(tip -> tip.matchId == matchId);
    }
}
