package handler;

import com.dorvolin.footytips.data.competition.model.RoundScoreOptionsModel;

import java.util.ArrayList;

import converter.LeagueRepository;
import io.reactivex.observers.DisposableSingleObserver;
import setup.CreateCompListener;

/**
 * Hands the scoring options of the chosen games to the set-up as ScoringStates. A failed request
 * answers no options.
 */
public class CreateLadderCallback extends DisposableSingleObserver<RoundScoreOptionsModel> {
    private final CreateCompListener listener;
    private final LeagueRepository mapper;

    public CreateLadderCallback(CreateCompListener listener, LeagueRepository mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(RoundScoreOptionsModel options) {
        listener.onScoringOptionsLoaded(mapper.toScoringStates(options));
    }

    @Override
    public void onError(Throwable e) {
        listener.onScoringOptionsLoaded(new ArrayList<>());
    }
}
