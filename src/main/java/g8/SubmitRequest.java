package g8;

import java.util.List;
import java.util.Map;

import league.League;
import model.Joker;

/**
 * A round's tips to submit, with the jokers (and their rounds), the custom tips (option by
 * question) and the promotions opted in to; the round range may be null.
 */
public class SubmitRequest {
    public final League league;
    public final String gameType;
    public final int round;
    public final List<TipModel2> tips;
    public final List<Joker> jokers;
    public final Map<String, String> customTips;
    public final List<TipOption> promotions;
    public final Integer firstRound;
    public final Integer lastRound;

    public SubmitRequest(League league, String gameType, int round, List<TipModel2> tips, List<Joker> jokers,
                         Map<String, String> customTips, List<TipOption> promotions, Integer firstRound, Integer lastRound) {
        this.league = league;
        this.gameType = gameType;
        this.round = round;
        this.tips = tips;
        this.jokers = jokers;
        this.customTips = customTips;
        this.promotions = promotions;
        this.firstRound = firstRound;
        this.lastRound = lastRound;
    }
}
