package mapper;

import com.dorvolin.footytips.data.competition.model.CompetitionLaddersResponse;
import com.dorvolin.footytips.data.competition.model.UserCompetitionModel;
import com.dorvolin.footytips.data.competition.model.UserCompetitionsResponse;
import com.dorvolin.footytips.data.competition.model.UserLadderModel;
import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ladder.LadderItem;
import scoring.Game;
import suggestion.AddLeagueResult;

/**
 * Turns the user's competitions from the server into the competitions screen's rows: name, logo
 * URL, sport and the league each opens on.
 */
public class LadderRepository {
    @Inject
    public LadderRepository() {
    }

    public List<CompetitionModel> toCompetitions(UserCompetitionsResponse response) {
        List<CompetitionModel> competitions = new ArrayList<>();
        if (response.competitions != null) {
            for (UserCompetitionModel competition : response.competitions) {
                competitions.add(new CompetitionModel(competition.getId(), competition.getName(),
                        competition.getImage() == null ? null : competition.getImage().getUrl(),
                        competition.getSportId() == null ? 0 : competition.getSportId(),
                        competition.getCompLeagueSlug()));
            }
        }
        return competitions;
    }

    /**
     * The competition's id (0 when the answer has no competition) and its ladders, each tagged
     * with its league's slug and its game (slug and game type id).
     */
    public AddLeagueResult toAddLeagueResult(CompetitionLaddersResponse response) {
        int competitionId = response.competition == null ? 0 : response.competition.getId();
        List<LadderItem> ladders = new ArrayList<>();
        if (response.ladders != null) {
            for (UserLadderModel ladder : response.ladders) {
                Game game = new Game(ladder.getGameTypeId(), ladder.getGameType(), ladder.getGameDisplayName(), ladder.getGameDescription());
                LadderItem item = new LadderItem(competitionId, ladder.getId(), game, ladder.getTitle(), ladder.getLeague());
                item.sport = ladder.getSport();
                ladders.add(item);
            }
        }
        return new AddLeagueResult(competitionId, ladders);
    }
}
