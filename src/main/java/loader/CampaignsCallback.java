/*
 * Adapts SeasonCallbacks to the LeaguesListener that LeaguesCallback is built with, so the account
 * screens receive the mapped leagues through their own callback.
 */
package loader;

import java.util.List;

import callback.LeaguesCallback;
import edit.EditRepository;
import league.League;
import listener.LeaguesListener;
import listener.SeasonCallbacks;

/** The leagues load's answer, mapped, for the account screens. */
public class CampaignsCallback extends LeaguesCallback {

    public CampaignsCallback(SeasonCallbacks callbacks, EditRepository mapper) {
        super(new Forward(callbacks), mapper);
    }

    /**
     * Forwards the leagues list to the wrapped callbacks as it is, with no filtering or copying.
     */
    private static final class Forward implements LeaguesListener {
        private final SeasonCallbacks callbacks;

        Forward(SeasonCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onLeaguesLoaded(List<League> leagues) {
            callbacks.onLeaguesLoaded(leagues);
        }
    }
}
