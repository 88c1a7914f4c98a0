package navigation;

/** Opens a competition picked from a list. */
public interface CompetitionNavigator {
    void openCompetitionDashboard(int competitionId, int sport, String league);
}
