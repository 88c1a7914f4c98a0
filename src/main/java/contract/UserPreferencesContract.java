package contract;

/** The preferences screen opens its pickers when the favourite sport or team field is tapped. */
public interface UserPreferencesContract {
    void showLeagueSelection();

    void showTeamSelection();
}
