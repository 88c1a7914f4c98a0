package h8;

import com.dorvolin.footytips.data.model.ResponseErrorModel;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import g8.TippingData;
import i8.TippingCallbacks;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Hands the round as it stands after a submit to the tipping view model, with the server's
 * message; a refused submit as an error.
 */
public class SubmitCallback extends DisposableSingleObserver<TippingData> {
    private final TippingCallbacks listener;

    public SubmitCallback(TippingCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(TippingData data) {
        listener.onTipSaved(data);
        if (data.submitResult instanceof ResponseErrorModel && ((ResponseErrorModel) data.submitResult).getMessage() != null) {
            listener.showMessage(((ResponseErrorModel) data.submitResult).getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        listener.onDataLoaded(new ErrorDisplayModel(e));
    }
}
