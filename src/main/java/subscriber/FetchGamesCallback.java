package subscriber;

import callback.LeaguesCallback;
import edit.EditRepository;
import listener.LeaguesListener;

/**
 * The leagues for the competition set-up (the same as LeaguesCallback).
 */
public class FetchGamesCallback extends LeaguesCallback {
    public FetchGamesCallback(LeaguesListener listener, EditRepository mapper) {
        super(listener, mapper);
    }
}
