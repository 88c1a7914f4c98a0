package edit;

import javax.inject.Inject;

import league.League;
import model.GameType;
import model.PagingModel;
import z7.LeagueConfigModel;

/**
 * Maps the server's league data to the League the screens list.
 */
public class EditRepository {
    @Inject
    public EditRepository() {
    }

    /** The league with its game types; its current game type is the server's default one, else its first. */
    public League map(PagingModel data, boolean joined) {
        League league = new League(data.getId(), data.getSlug(), data.getDescription(), joined);
        league.config = new League.Config(data.getSportId(), null, null);
        league.season = data.getSeasonYear();
        if (data.getGameTypes() != null) {
            for (GameType gameType : data.getGameTypes()) {
                LeagueConfigModel mapped = map(gameType);
                league.gameTypes.add(mapped);
                if (gameType.isDefault() && league.currentGameType == null) {
                    league.currentGameType = mapped;
                }
            }
        }
        if (league.currentGameType == null && league.hasGameTypes()) {
            league.currentGameType = league.gameTypes.get(0);
        }
        return league;
    }

    /**
     * A game type as the dashboard uses it. Its kind: 1 for the "tipping" game, 3 for the streak
     * game, 4 for the bracket, 2 for the other round-by-round games (margins ...); the server's status
     * ("1" pre-season, "2"/"3" rounds in play) as a number, 0 when missing.
     */
    public LeagueConfigModel map(GameType data) {
        LeagueConfigModel gameType = new LeagueConfigModel();
        gameType.id = data.getId();
        gameType.code = data.getSlug();
        gameType.name = data.getDisplayName();
        gameType.type = "tipping".equals(data.getSlug()) ? 1
                : "streak".equals(data.getSlug()) ? 3 : "bracket".equals(data.getSlug()) ? 4 : 2;
        gameType.description = data.getDescription();
        gameType.minScore = data.getMarginMin();
        gameType.maxScore = data.getMarginMax();
        gameType.userId = data.getUserId();
        gameType.currentRound = data.getRound();
        gameType.roundNumber = data.getRound();
        gameType.roundCount = data.getMaxRound();
        gameType.startDate = data.getRoundStartDateTime();
        try {
            gameType.status = data.getStatus() == null ? 0 : Integer.parseInt(data.getStatus().trim());
        } catch (NumberFormatException e) {
            gameType.status = 0;
        }
        return gameType;
    }
}
