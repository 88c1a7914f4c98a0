package usecase;

import javax.inject.Inject;

import games.GamesRepository;
import handler.LeaguesResultHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import league.PagingConfig;
import session.SessionRepository;

/**
 * The home pager's leagues: reads the league last tipped from the session, then loads the
 * leagues as config asks; the handler gets the last-tipped slug as the model's title.
 */
public class DashboardLeagueUseCase {
    private final GamesRepository gamesRepository;
    private final SessionRepository sessionRepository;
    private Disposable lastTipped;

    @Inject
    public DashboardLeagueUseCase(GamesRepository gamesRepository, SessionRepository sessionRepository) {
        this.gamesRepository = gamesRepository;
        this.sessionRepository = sessionRepository;
    }

    /** False while a fetch is running. */
    public boolean isReady() {
        return lastTipped == null && gamesRepository.isReady();
    }

    public void fetch(LeaguesResultHandler handler, PagingConfig config) {
        clear();
        lastTipped = sessionRepository.getLastTippedLeague()
                .onErrorReturnItem("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(slug -> {
                    lastTipped = null;
                    handler.setTitle(slug);
                    gamesRepository.load(handler, config);
                });
    }

    /** Stops a running fetch. */
    public void clear() {
        if (lastTipped != null) {
            lastTipped.dispose();
            lastTipped = null;
        }
        gamesRepository.cancel();
    }
}
