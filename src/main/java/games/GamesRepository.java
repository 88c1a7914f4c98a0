/*
 * Loads the league list, and the user's participation when the config asks for it and a token
 * exists, from the cache, the network or both. load cancels any running load, then builds an
 * Observable of one or two answers. Each answer has every league joined to its sport, is filtered
 * or ordered by membership, and is delivered on the main thread. The running disposable is the
 * only state shared between calls: isReady and cancel read it, and doFinally clears it. Network
 * answers are written to the cache under the two fixed keys that fromCache reads.
 */
package games;

import androidx.core.util.Pair;

import com.dorvolin.footytips.data.competition.model.ParticipationListsModel;
import com.dorvolin.footytips.data.net.FootytipsApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import cache.Cache;
import callback.LeaguesCallback;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import league.PagingConfig;
import logging.Logger;
import model.PagingModel;
import model.ParticipationListsSource;
import model.Sport;
import model.SportsLeagues;
import session.TokenStore;

/**
 * The leagues, each with its sport, and the signed-in user's participation (the leagues they
 * joined), kept in the cache. Signed out, the user has joined none.
 */
public class GamesRepository {
    private static final String LEAGUES = "leagues";
    private static final String PARTICIPATION = "participation";

    private final FootytipsApi api;
    private final Cache cache;
    private final TokenStore tokenStore;
    private final Logger logger;
    /**
     * Set while a load runs; null when idle, finished or cancelled.
     */
    private Disposable running;

    @Inject
    public GamesRepository(FootytipsApi api, Cache cache, TokenStore tokenStore, Logger logger) {
        this.api = api;
        this.cache = cache;
        this.tokenStore = tokenStore;
        this.logger = logger;
    }

    /**
     * False while a load is running.
     */
    public boolean isReady() {
        return running == null;
    }

    /**
     * Answers once, or twice when config asks for the cached leagues and then for updates.
     */
    public void load(LeaguesCallback callback, PagingConfig config) {
        // Only one load runs at a time, and starting a new one disposes the previous, so the old
        // callback gets no further answers.
        cancel();
        // A cache miss, meaning no leagues or participation needed but not cached, falls through
        // to the network.
        Pair<SportsLeagues, ParticipationListsSource> cached = config.useCache ? fromCache(config) : null;
        Observable<Pair<SportsLeagues, ParticipationListsSource>> answers;
        if (cached == null) {
            answers = fetch(config).toObservable();
        } else if (config.checkForUpdates) {
            // concatWith subscribes to the fetch only after the cached answer is emitted, so the
            // callback gets the cached list first and then the fresh one.
            answers = Observable.just(cached).concatWith(fetch(config).toObservable());
        } else {
            answers = Observable.just(cached);
        }
        // Errors are logged and still passed to the callback. doFinally clears running after
        // completion, error or disposal, so isReady turns true again.
        running = answers.map(answer -> arrange(answer, config))
                .doOnError(e -> logger.logError(e, "GamesRepository", "leagues request failed"))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(callback);
    }

    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }

    private boolean asksParticipation(PagingConfig config) {
        // Participation is fetched only for a config that uses it and only with a token; otherwise
        // an empty ParticipationListsModel is used.
        return (config.withParticipation || config.joinedOnly || config.joinedFirst) && tokenStore.getToken() != null;
    }

    private Single<Pair<SportsLeagues, ParticipationListsSource>> fetch(PagingConfig config) {
        Single<ParticipationListsSource> participation = asksParticipation(config)
                ? api.getParticipation().<ParticipationListsSource>map(p -> p).doOnSuccess(p -> cache.put(PARTICIPATION, p))
                : Single.just(new ParticipationListsModel());
        // zip waits for both requests and fails if either fails. A part that succeeds is still
        // cached, because doOnSuccess runs as soon as that part arrives.
        return Single.zip(api.getLeagues().doOnSuccess(leagues -> cache.put(LEAGUES, leagues)), participation,
                (leagues, joined) -> new Pair<SportsLeagues, ParticipationListsSource>(leagues, joined));
    }

    private Pair<SportsLeagues, ParticipationListsSource> fromCache(PagingConfig config) {
        SportsLeagues leagues = cache.get(LEAGUES);
        ParticipationListsSource participation = asksParticipation(config)
                ? cache.get(PARTICIPATION) : new ParticipationListsModel();
        // Both parts must be cached for a hit, so missing participation makes the whole cache miss
        // even when leagues are cached.
        return leagues == null || participation == null ? null : new Pair<>(leagues, participation);
    }

    private static Pair<List<PagingModel>, ParticipationListsSource> arrange(
            Pair<SportsLeagues, ParticipationListsSource> answer, PagingConfig config) {
        List<String> joined = answer.second.getMyLeagues();
        List<PagingModel> leagues = new ArrayList<>();
        // Each league is given the sport whose id matches its sport id. With a null sports list no
        // sport is set, and if several sports match, the last one wins.
        for (PagingModel league : answer.first.getLeagues()) {
            for (Sport sport : answer.first.getSports() != null ? answer.first.getSports() : new ArrayList<Sport>()) {
                if (sport.getId() == league.getSportId()) {
                    league.setSport(sport);
                }
            }
            // With joinedOnly, a league is kept only if its slug is in the joined list; otherwise
            // every league is kept.
            if (!config.joinedOnly || joined.contains(league.getSlug())) {
                leagues.add(league);
            }
        }
        if (config.joinedFirst) {
            // A stable sort: false (joined) before true, each part in the server's order.
            leagues.sort(Comparator.comparing(league -> !joined.contains(league.getSlug())));
        }
        // The participation answer is passed on unchanged alongside the arranged list.
        return new Pair<>(leagues, answer.second);
    }
}
