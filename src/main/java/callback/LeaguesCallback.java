/*
 * Observer of a stream of pairs: each emission holds the league pages and the user's
 * participation, and each emission builds a fresh League list for the listener.
 */
package callback;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import edit.EditRepository;
import io.reactivex.observers.DisposableObserver;
import league.League;
import listener.LeaguesListener;
import model.PagingModel;
import model.ParticipationListsSource;

/**
 * Maps each answer of GamesRepository (the leagues and the user's participation) and hands it to
 * the listener. GamesRepository logs a failure.
 */
public class LeaguesCallback extends DisposableObserver<Pair<List<PagingModel>, ParticipationListsSource>> {
    private final LeaguesListener listener;
    private final EditRepository mapper;

    public LeaguesCallback(LeaguesListener listener, EditRepository mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onNext(Pair<List<PagingModel>, ParticipationListsSource> answer) {
        // Presized to the page count because each PagingModel yields exactly one League, in the
        // same order.
        List<League> leagues = new ArrayList<>(answer.first.size());
        for (PagingModel data : answer.first) {
            // A league is marked as the user's when its slug is in getMyLeagues(); for slugs a and
            // b with my leagues [b], a maps with false and b with true.
            leagues.add(mapper.map(data, answer.second.getMyLeagues().contains(data.getSlug())));
        }
        listener.onLeaguesLoaded(leagues);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
