/*
 * Adds the competition's administrative details to BaseCompetitionModel. These are the
 * administrator and assistants, member count, password, link, welcome message, entry fee, prize
 * text and per-league details. Each getter returns the stored value directly. The list getters
 * only widen the element type by a double cast, so callers see the same list objects.
 */
package com.dorvolin.footytips.data.competition.model;

import model.LeagueDetailsSource;
import model.UserSource;

import com.dorvolin.footytips.data.model.CompetitionLeagueDisplayModel;
import com.dorvolin.footytips.data.model.UserDisplayModel;

import java.util.List;

import source.CompetitionAdminSource;

/**
 * Competition model with the admin details of the competition.
 */
public class CompetitionAdminModel extends BaseCompetitionModel implements CompetitionAdminSource {

    private UserDisplayModel administrator;
    private List<UserDisplayModel> assistants;
    private int memberCount;
    private String password;
    private String link;
    private String welcomeMessage;
    private String entryFee;
    private String prizes;
    private List<CompetitionLeagueDisplayModel> leaguesDetails;

    @Override
    public UserSource getAdministrator() {
        return administrator;
    }

    @Override
    public List<UserSource> getAssistants() {
        // Unchecked cast of the same list, with no copy. It yields null when assistants were not
        // set.
        return (List<UserSource>)(List<?>) assistants;
    }

    @Override
    public String getEntryFee() {
        return entryFee;
    }

    @Override
    public List<LeagueDetailsSource> getLeaguesDetails() {
        // Unchecked cast of the same list, with no copy. It yields null when leaguesDetails were
        // not set.
        return (List<LeagueDetailsSource>)(List<?>) leaguesDetails;
    }

    @Override
    public String getLink() {
        return link;
    }

    /**
     * Returns 0 when no member count was ever set, because it is a primitive int.
     */
    @Override
    public int getMemberCount() {
        return memberCount;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getPrizes() {
        return prizes;
    }

    @Override
    public String getWelcomeMessage() {
        return welcomeMessage;
    }
}
