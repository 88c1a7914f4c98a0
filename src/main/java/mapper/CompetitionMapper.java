package mapper;

import com.dorvolin.footytips.data.competition.model.CompetitionAdminModel;
import com.dorvolin.footytips.data.model.CompetitionLeagueDisplayModel;
import com.dorvolin.footytips.data.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import entity.LadderSource;
import ladder.LadderItem;
import model.LeagueDetailsSource;
import model.UserSource;
import scoring.Game;

/**
 * Turns the server's competition into the one its screens show: welcome message = description,
 * prizes = phone, entry fee = email, password = entry code, link = url, administrator and
 * assistants = admins, its ladders (laddersArray) as LadderItems.
 */
public class CompetitionMapper {
    @Inject
    public CompetitionMapper() {
    }

    public com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel map(CompetitionAdminModel competition) {
        com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel model =
                new com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel(competition.getId(), competition.getName());
        ImageModel image = competition.getImage();
        model.setLogo(image != null ? image.getUrl() : null);
        model.setDescription(competition.getWelcomeMessage());
        model.setPhone(competition.getPrizes());
        model.setEmail(competition.getEntryFee());
        String password = competition.getPassword();
        model.setEntryCode(password);
        // The server sends an empty password for a competition that has none; one that has a
        // password reaches non-members without it, and the joiner then types it.
        model.setNoEntryCode(password != null && password.isEmpty());
        model.setMemberCount(competition.getMemberCount());
        model.setJoined(competition.isMember());
        model.setMember(competition.isMember());
        model.setAdmin(competition.isAdministrator());
        model.setAdminOrAssistant(competition.isAdministrator() || competition.isAssistant());
        model.setPublic(competition.isPublic());
        model.setUrl(competition.getLink());
        List<UserSource> admins = new ArrayList<>();
        if (competition.getAdministrator() != null) {
            admins.add(competition.getAdministrator());
        }
        if (competition.getAssistants() != null) {
            admins.addAll(competition.getAssistants());
        }
        model.setAdmins(admins);
        List<CompetitionLeagueDisplayModel> leagues = new ArrayList<>();
        if (competition.getLeaguesDetails() != null) {
            for (LeagueDetailsSource league : competition.getLeaguesDetails()) {
                CompetitionLeagueDisplayModel shown = new CompetitionLeagueDisplayModel();
                shown.setLeague(league.getLeague());
                shown.setSportId(league.getSportId());
                leagues.add(shown);
            }
        }
        model.setLeagues(leagues);
        List<LadderItem> ladders = new ArrayList<>();
        if (competition.getLadders() != null) {
            for (LadderSource ladder : competition.getLadders()) {
                // The ladder names its game by slug; its kind is the game's id, 1 for tipping (as
                // EditRepository maps a league's game types).
                Game game = new Game("tipping".equals(ladder.getGameType()) ? 1 : 2, ladder.getGameType(),
                        ladder.getGameDisplayName(), ladder.getGameDescription());
                LadderItem item = new LadderItem(competition.getId(), ladder.getId(), game, ladder.getTitle(), ladder.getLeague());
                item.sport = ladder.getSport();
                ladders.add(item);
            }
        }
        model.setLadders(ladders);
        return model;
    }
}
