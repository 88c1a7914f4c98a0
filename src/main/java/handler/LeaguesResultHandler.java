package handler;

import java.util.ArrayList;
import java.util.List;

import callback.LeaguesCallback;
import dashboard.DashboardLeagueModel;
import dashboard.DashboardLeaguesCallback;
import edit.EditRepository;
import league.League;
import listener.LeaguesListener;

/**
 * Turns each answer of the leagues load into the home pager's model: the league last tipped
 * (the title, blank when none) and every league as a page item, of type 1 when the user has
 * joined it and 2 otherwise.
 */
public class LeaguesResultHandler extends LeaguesCallback {
    private final Forward forward;

    public LeaguesResultHandler(DashboardLeaguesCallback callback, EditRepository mapper) {
        this(new Forward(callback), mapper);
    }

    private LeaguesResultHandler(Forward forward, EditRepository mapper) {
        super(forward, mapper);
        this.forward = forward;
    }

    /** The slug of the league last tipped, used as the title of the models that follow. */
    public void setTitle(String lastTippedSlug) {
        forward.title = lastTippedSlug == null ? "" : lastTippedSlug;
    }

    private static final class Forward implements LeaguesListener {
        private final DashboardLeaguesCallback callback;
        private String title = "";

        Forward(DashboardLeaguesCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLeaguesLoaded(List<League> leagues) {
            List<DashboardLeagueModel.LeagueItem> items = new ArrayList<>(leagues.size());
            for (League league : leagues) {
                items.add(new DashboardLeagueModel.LeagueItem(league.id, league.active ? 1 : 2, league.slug));
            }
            callback.updateModel(new DashboardLeagueModel(title, items));
        }
    }
}
