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

    /** The league with its teams and game types; its current game type is the server's default one, else its first. */
    public League map(PagingModel data, boolean joined) {
        League league = new League(data.getId(), data.getSlug(), data.getDescription(), joined);
        String sportSlug = data.getSport() == null ? null : data.getSport().getSlug();
        league.config = new League.Config(data.getSportId(), sportSlug, data.getSport() == null ? null : data.getSport().getDescription());
        league.season = data.getSeasonYear();
        league.code = data.getLeagueCode();
        league.type = data.getLeagueType();
        league.isSoloAllowed = data.isSoloAllowed();
        league.hasStandings = data.hasStandings();
        league.sport = league.competition = new League.Sport(data.getSportId(), sportSlug);
        try {
            league.seasonId = data.getSeasonYear() == null ? 0 : Integer.parseInt(data.getSeasonYear().trim());
        } catch (NumberFormatException e) {
            league.seasonId = 0;
        }
        league.teams = data.getTeams();
        league.showTeams = data.canFavouriteTeams();
        if (data.getGameTypes() != null) {
            for (GameType gameType : data.getGameTypes()) {
                LeagueConfigModel mapped = map(gameType);
                mapped.leagueId = data.getId();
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
     * A game type as the dashboard uses it. Its kind: 3 for the streak game, 4 for the bracket, 2 for
     * flexi (points staked on teams), 1 for the other round-by-round games (tipping, margins ...),
     * whose margin bounds it keeps; the server's status
     * ("1" pre-season, "2"/"3" rounds in play) as a number, 0 when missing.
     */
    public LeagueConfigModel map(GameType data) {
        LeagueConfigModel gameType = new LeagueConfigModel();
        gameType.id = data.getId();
        gameType.code = data.getSlug();
        gameType.name = data.getDisplayName();
        gameType.type = "flexi".equals(data.getSlug()) ? 2
                : "streak".equals(data.getSlug()) ? 3 : "bracket".equals(data.getSlug()) ? 4 : 1;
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
