/*
 * map first indexes the events by id. It then walks the fixture format round by round and builds
 * one match for each event the format lists, so matches enter the model in format order and events
 * the format leaves out are dropped. While building matches it fills a shared table from team id
 * to team, which the tip step later reads to name each tip's two teams. The entry's round scores
 * and tips come after that, and a tip on a championship match also becomes the final tip.
 */
package bracketmapper;

import com.dorvolin.footytips.domain.tipping.entity.BracketEventBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketEventBasicListEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketFormatEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketMovementDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketRoundScoreEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketTipsEntity;
import com.dorvolin.footytips.domain.tipping.entity.CompetitorBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import bracketmodel.BracketModel;
import bracketmodel.BracketRound;
import bracketmodel.SlotReference;
import g8.TeamInfo;
import g8.TipModel2;
import z7.BracketTeam;

/**
 * Builds a bracket from the server's events (placed in rounds by the fixture format, each telling
 * where its winner and loser go) and a user's entry (their picks, round scores and share link).
 */
public class BracketMapper {
    @Inject
    public BracketMapper() {
    }

    /** ownBracket: the signed-in user's own entry, which they may change. */
    public BracketModel map(BracketEventBasicListEntity events, BracketTipsEntity entry, boolean ownBracket) {
        // The ad flag is always true here, the entry gives the title and share link, and
        // ownBracket makes the bracket editable.
        BracketModel bracket = new BracketModel(entry.getDisplayName(), entry.getShareUrl(), ownBracket, true);
        Map<Integer, BracketEventBasicEntity> eventsById = new HashMap<>();
        for (BracketEventBasicEntity event : events.getEvents()) {
            // If two events share an id, the later one replaces the earlier.
            eventsById.put(event.getId(), event);
        }
        Map<Integer, BracketTeam> teams = new HashMap<>();
        for (BracketFormatEntity round : events.getFixtureFormat()) {
            for (Integer eventId : round.getEventIds()) {
                // A format id with no matching event is skipped.
                BracketEventBasicEntity event = eventsById.get(eventId);
                if (event != null) {
                    bracket.addMatch(match(event, round.getRound(), teams));
                }
            }
        }
        // Either level may be null, and then no round scores are set.
        if (entry.getScores() != null && entry.getScores().getRoundScores() != null) {
            for (BracketRoundScoreEntity score : entry.getScores().getRoundScores()) {
                bracket.setRoundScore(score.getRound(), score.getScore());
            }
        }
        if (entry.getTips() != null) {
            for (TipDataEntity data : entry.getTips()) {
                TipModel2 tip = tip(data, teams);
                // putSubmittedTip sets the bracket back to submitted after each put, so a freshly
                // loaded entry does not count as changed.
                bracket.putSubmittedTip(tip);
                // Match ids are event ids, so this finds the tip's match. A tip on an event
                // outside the format is still stored but can never become the final tip.
                BracketRound match = bracket.matchesById().get(tip.id);
                if (match != null && match.isFinal()) {
                    bracket.setFinalTip(tip);
                }
            }
        }
        return bracket;
    }

    /**
     * Each competitor becomes a new team stored in the shared table. A team that appears in
     * several events is replaced by its latest copy, and that copy is the one the tip step reads.
     */
    private static BracketRound match(BracketEventBasicEntity event, int round, Map<Integer, BracketTeam> teams) {
        BracketTeam home = null;
        BracketTeam away = null;
        Integer winnerId = null;
        Map<Integer, Integer> scores = new HashMap<>();
        if (event.getCompetitors() != null) {
            for (CompetitorBasicEntity competitor : event.getCompetitors()) {
                BracketTeam team = new BracketTeam();
                team.id = competitor.getId();
                team.name = competitor.getName();
                team.shortName = competitor.getShortCode();
                teams.put(team.id, team);
                // Any side other than "away", in any case and including a null side, counts as
                // home. With two such competitors the later one takes the slot.
                if ("away".equalsIgnoreCase(competitor.getHomeAway())) {
                    away = team;
                } else {
                    home = team;
                }
                if (competitor.isWinner()) {
                    winnerId = team.id;
                }
                if (competitor.getScore() != null) {
                    scores.put(team.id, competitor.getScore().getTotal());
                }
            }
        }
        // A missing flow leaves both slots null.
        BracketMovementDataEntity winner = event.getFlow() == null ? null : event.getFlow().getWinner();
        BracketMovementDataEntity loser = event.getFlow() == null ? null : event.getFlow().getLoser();
        // The event's position id becomes the match index that slots elsewhere point to.
        BracketRound match = new BracketRound(event.getId(), event.getPositionId(), round, slot(winner), slot(loser),
                home, away, event.isChampionship(), event.isMarginRequired());
        match.setStatus(event.getStatus());
        match.setResultWinnerId(winnerId);
        // The shown teams are not set yet, so these scores only go into the match's score map.
        // They are applied to each team copy once the teams are set.
        for (Map.Entry<Integer, Integer> score : scores.entrySet()) {
            match.setScore(score.getKey(), score.getValue());
        }
        return match;
    }

    private static SlotReference slot(BracketMovementDataEntity movement) {
        // For example, eventPositionId 12 with side "AWAY" gives slot (12, 1), and any other side
        // gives (12, 0).
        return movement == null ? null
                : new SlotReference(movement.getEventPositionId(), "away".equalsIgnoreCase(movement.getHomeAway()) ? 1 : 0);
    }

    private static TipModel2 tip(TipDataEntity data, Map<Integer, BracketTeam> teams) {
        TipModel2 tip = new TipModel2();
        tip.id = data.getEventId();
        // A tip without a team id gets teamId 0.
        tip.teamId = data.getTeamId() == null ? 0 : data.getTeamId();
        tip.margin = data.getMargin();
        tip.correct = data.isCorrect();
        // There are always two entries in team1, team2 order, and either can be null when the
        // entry lacks that id.
        tip.teams.add(teamInfo(data.getTeamId1(), teams));
        tip.teams.add(teamInfo(data.getTeamId2(), teams));
        return tip;
    }

    /**
     * An id that is not in the table still gives an info with only its id set, leaving name and
     * flag unset.
     */
    private static TeamInfo teamInfo(Integer teamId, Map<Integer, BracketTeam> teams) {
        if (teamId == null) {
            return null;
        }
        TeamInfo info = new TeamInfo();
        info.id = teamId;
        BracketTeam team = teams.get(teamId);
        if (team != null) {
            info.name = team.name;
            info.flagUrl = team.flagUrl;
        }
        return info;
    }
}
