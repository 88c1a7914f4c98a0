/*
 * One competition request ends in onSuccess or onError, and onSuccess sends a response without a
 * competition into onError as well, so both kinds of failure take the same error path.
 */
package callback;

import com.dorvolin.footytips.data.competition.model.CompetitionResponse;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import base.AppViewModel;
import io.reactivex.observers.DisposableSingleObserver;
import listener.CompetitionListener;
import mapper.CompetitionMapper;

/** Hands the loaded competition to the listener as its screens show it; a failure is shown as an error. */
public class GetCompetitionCallback extends DisposableSingleObserver<CompetitionResponse> {
    private final CompetitionListener listener;
    private final CompetitionMapper mapper;

    public GetCompetitionCallback(CompetitionListener listener, CompetitionMapper mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(CompetitionResponse response) {
        // An empty response becomes an error here instead of reaching the mapper, so
        // onCompetitionLoaded is only ever called with a mapped competition.
        if (response.competition == null) {
            onError(new IllegalStateException("No competition in the response"));
            return;
        }
        listener.onCompetitionLoaded(mapper.map(response.competition));
    }

    @Override
    public void onError(Throwable e) {
        // Only a listener that is also an AppViewModel can show the error; any other listener
        // hears nothing of the failure.
        if (listener instanceof AppViewModel) {
            ((AppViewModel) listener).onError(new ErrorDisplayModel(e));
        }
    }
}
