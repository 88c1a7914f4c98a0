package dashboard;

/** Where the home pager's leagues arrive: a new model, or the last-tipped title cleared. */
public interface DashboardLeaguesCallback {
    void updateModel(DashboardLeagueModel model);

    void clearTitle();
}
