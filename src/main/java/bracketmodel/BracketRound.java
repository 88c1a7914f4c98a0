package bracketmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import score.ScoreModel;
import z7.BracketTeam;

/**
 * One match of a bracket (its id is the event id), at a place in the bracket (its match index),
 * with the slots its winner and loser move on to. Its first-round teams are the initial ones;
 * the teams it shows are set from the picks, each as this match's own copy carrying this match's
 * score.
 */
public class BracketRound {
    private final int id;
    private final int matchIndex;
    private final int round;
    private final SlotReference winnerSlot;
    private final SlotReference loserSlot;
    private final BracketTeam initialHomeTeam;
    private final BracketTeam initialAwayTeam;
    private final boolean isFinal;
    private final boolean requiresScore;
    private final List<BracketConnector> incoming = new ArrayList<>();
    private final List<BracketConnector> outgoing = new ArrayList<>();
    private final Map<Integer, Integer> scores = new HashMap<>();
    private BracketTeam homeTeam;
    private BracketTeam awayTeam;
    private String status;
    private Integer resultWinnerId;

    public BracketRound(int id, int matchIndex, int round, SlotReference winnerSlot, SlotReference loserSlot,
                        BracketTeam initialHomeTeam, BracketTeam initialAwayTeam, boolean isFinal, boolean requiresScore) {
        this.id = id;
        this.matchIndex = matchIndex;
        this.round = round;
        this.winnerSlot = winnerSlot;
        this.loserSlot = loserSlot;
        this.initialHomeTeam = initialHomeTeam;
        this.initialAwayTeam = initialAwayTeam;
        this.isFinal = isFinal;
        this.requiresScore = requiresScore;
    }

    public int getId() {
        return id;
    }

    public int matchIndex() {
        return matchIndex;
    }

    public int getRound() {
        return round;
    }

    public SlotReference winnerSlot() {
        return winnerSlot;
    }

    public SlotReference loserSlot() {
        return loserSlot;
    }

    public List<BracketConnector> incomingConnectors() {
        return incoming;
    }

    public List<BracketConnector> outgoingConnectors() {
        return outgoing;
    }

    public BracketTeam getInitialHomeTeam() {
        return initialHomeTeam;
    }

    public BracketTeam getInitialAwayTeam() {
        return initialAwayTeam;
    }

    public BracketTeam homeTeam() {
        return homeTeam;
    }

    public BracketTeam awayTeam() {
        return awayTeam;
    }

    public void setHomeTeam(BracketTeam team) {
        homeTeam = own(team);
    }

    public void setAwayTeam(BracketTeam team) {
        awayTeam = own(team);
    }

    /** Sets the side at position (0 home, 1 away). */
    public void setTeam(int position, BracketTeam team) {
        if (position == 0) {
            setHomeTeam(team);
        } else {
            setAwayTeam(team);
        }
    }

    /** The side whose team has this id; null for none. */
    public BracketTeam winner(Integer teamId) {
        if (teamId == null) {
            return null;
        }
        if (homeTeam != null && homeTeam.id == teamId) {
            return homeTeam;
        }
        return awayTeam != null && awayTeam.id == teamId ? awayTeam : null;
    }

    /** The other side of the team with this id; null when neither side has it. */
    public BracketTeam loser(Integer teamId) {
        BracketTeam winner = winner(teamId);
        return winner == null ? null : winner == homeTeam ? awayTeam : homeTeam;
    }

    public boolean isFinal() {
        return isFinal;
    }

    /** A pick here needs a margin as well. */
    public boolean getRequiresScore() {
        return requiresScore;
    }

    /** "pre", "live" or "post". */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isLive() {
        return "live".equals(status);
    }

    /** The team that won the match; null until it is decided. */
    public Integer getResultWinnerId() {
        return resultWinnerId;
    }

    public void setResultWinnerId(Integer resultWinnerId) {
        this.resultWinnerId = resultWinnerId;
    }

    /** Takes a team's score in this match (null when none). */
    public void setScore(int teamId, Integer score) {
        scores.put(teamId, score);
        homeTeam = own(homeTeam);
        awayTeam = own(awayTeam);
    }

    /** A live score for this match: both sides' scores, and the match counts as being played. */
    public void applyScore(ScoreModel score) {
        status = "live";
        setScore(score.homeTeamId, score.homeScore);
        setScore(score.awayTeamId, score.awayScore);
    }

    private BracketTeam own(BracketTeam team) {
        if (team == null) {
            return null;
        }
        BracketTeam copy = team.copy();
        copy.score = scores.get(team.id);
        return copy;
    }
}
