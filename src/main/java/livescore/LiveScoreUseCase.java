package livescore;

import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.data.tipping.model.LiveScoresWrapper;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The live scores of a league's matches being played (GET livescores/{league}). While started,
 * the scores are asked for again every POLL_SECONDS, so the dashboard follows a running round;
 * a failed request ends the polling until the next start.
 */
public class LiveScoreUseCase {
    public static final long POLL_SECONDS = 30;

    private final FootytipsApi api;
    private Disposable running;

    @Inject
    public LiveScoreUseCase(FootytipsApi api) {
        this.api = api;
    }

    public void execute(String leagueSlug, Consumer<LiveScoresWrapper> onScores, Consumer<Throwable> onError) {
        dispose();
        running = api.getLiveScores(leagueSlug)
                .repeatWhen(done -> done.delay(POLL_SECONDS, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onScores, onError);
    }

    public void dispose() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
