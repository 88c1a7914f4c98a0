/*
 * Converts a user-competitions response with LadderRepository.toCompetitions and hands the result
 * to a UserCompsListener; the mapping runs inside onSuccess, just before the listener call.
 */
package subscriber;

import com.dorvolin.footytips.data.competition.model.UserCompetitionsResponse;

import contract.UserCompsListener;
import io.reactivex.observers.DisposableSingleObserver;
import mapper.LadderRepository;

/**
 * Hands the user's competitions to the listener as screen rows. A failure publishes nothing.
 */
public class LoadCompetitionsCallback extends DisposableSingleObserver<UserCompetitionsResponse> {
    private final UserCompsListener listener;
    private final LadderRepository mapper;

    public LoadCompetitionsCallback(UserCompsListener listener, LadderRepository mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(UserCompetitionsResponse response) {
        listener.onUserCompsChanged(mapper.toCompetitions(response));
    }

    /**
     * Left empty, so no listener call is made and the last delivered competitions stay as they
     * were.
     */
    @Override
    public void onError(Throwable e) {
    }
}
