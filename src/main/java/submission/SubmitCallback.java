/*
 * Receives the outcome of a tip-submission single and relays it to a bracket listener, success as
 * submit(true) and failure wrapped in an ErrorDisplayModel.
 */
package submission;

import com.dorvolin.footytips.data.tipping.model.SubmitTipsResponseModel;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import bracketlisteners.BracketListener;
import io.reactivex.observers.DisposableSingleObserver;

/** Tells the listener a bracket submit's outcome. */
public class SubmitCallback extends DisposableSingleObserver<SubmitTipsResponseModel> {
    private final BracketListener listener;

    public SubmitCallback(BracketListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(SubmitTipsResponseModel response) {
        // The response body is not read; the listener learns only that the submit succeeded.
        listener.submit(true);
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new ErrorDisplayModel(e));
    }
}
