/*
 * Exposes a competition's admin details: administrator and assistants, entry fee, prizes,
 * password, link, welcome message, member count and per-league details.
 */
package source;

import java.util.List;
import model.LeagueDetailsSource;
import model.UserSource;

public interface CompetitionAdminSource {
    UserSource getAdministrator();

    List<UserSource> getAssistants();

    String getEntryFee();

    List<LeagueDetailsSource> getLeaguesDetails();

    String getLink();

    int getMemberCount();

    String getPassword();

    String getPrizes();

    String getWelcomeMessage();
}
