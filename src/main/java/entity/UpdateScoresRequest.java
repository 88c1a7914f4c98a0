package entity;

import java.util.List;

/**
 * The adjusted scores of a member on one ladder, keyed as LoadScoresRequest; only rounds with an
 * adjusted score are sent, so a round left out loses its adjustment.
 */
public class UpdateScoresRequest extends LoadScoresRequest {
    public final List<ScoreItem> scores;

    public UpdateScoresRequest(String sport, String league, String gameType, int competitionId, int seasonId,
                               int userId, List<ScoreItem> scores) {
        super(sport, league, gameType, competitionId, seasonId, userId);
        this.scores = scores;
    }
}
