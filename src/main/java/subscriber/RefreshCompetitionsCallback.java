/*
 * Turns a user-competitions response into list items with CompetitionsPaginator.toItems and passes
 * them to a CompetitionsListener; LoadCompetitionsCallback maps the same response type for a
 * UserCompsListener instead.
 */
package subscriber;

import com.dorvolin.footytips.data.competition.model.UserCompetitionsResponse;

import io.reactivex.observers.DisposableSingleObserver;
import listener.CompetitionsListener;
import transform.CompetitionsPaginator;

/**
 * Hands the user's competitions to the listener as list items. A failure publishes nothing.
 */
public class RefreshCompetitionsCallback extends DisposableSingleObserver<UserCompetitionsResponse> {
    private final CompetitionsListener listener;
    private final CompetitionsPaginator paginator;

    public RefreshCompetitionsCallback(CompetitionsListener listener, CompetitionsPaginator paginator) {
        this.listener = listener;
        this.paginator = paginator;
    }

    @Override
    public void onSuccess(UserCompetitionsResponse response) {
        listener.onCompetitionsChanged(paginator.toItems(response));
    }

    /**
     * Errors end the subscription without any listener call, so the listener still holds its
     * previous items.
     */
    @Override
    public void onError(Throwable e) {
    }
}
