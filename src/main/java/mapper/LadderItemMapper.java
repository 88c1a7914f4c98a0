package mapper;

import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity;

import entity.LadderSource;
import ladder.LadderItem;
import scoring.Game;

/** Ladders as the ladder screen picks them: a competition's own, and those of a past season. */
public final class LadderItemMapper {
    private LadderItemMapper() {
    }

    /**
     * One of the competition's ladders, with its league (slug and title), sport and game (its slug
     * and its league's game type id).
     */
    public static LadderItem toLadderItem(int competitionId, LadderSource ladder) {
        Game game = new Game(ladder.getGameTypeId(), ladder.getGameType(), ladder.getGameDisplayName(), ladder.getGameDescription());
        LadderItem item = new LadderItem(competitionId, ladder.getId(), game, ladder.getTitle(), ladder.getLeague());
        item.sport = ladder.getSport();
        item.title = ladder.getLeagueDescription();
        return item;
    }

    /** A ladder of a season, named by its display name and the season's name. */
    public static LadderItem toLadderItem(SeasonEntity.SeasonDataEntity season, SeasonEntity.LadderDataEntity ladder) {
        Game game = new Game(0, ladder.getGameType(), ladder.getLadderDisplayName(), null);
        LadderItem item = new LadderItem(0, ladder.getLadderId(), game, ladder.getLadderDisplayName(), null);
        item.seasonId = season.getSeasonId();
        item.seasonName = season.getSeasonName();
        return item;
    }
}
