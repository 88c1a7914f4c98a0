package mapper;

import com.dorvolin.footytips.data.competition.model.UserCompetitionModel;
import com.dorvolin.footytips.data.competition.model.UserCompetitionsResponse;
import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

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
}
