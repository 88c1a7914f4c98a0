package h8;

import com.dorvolin.footytips.data.tipping.model.FlexiTipsResponseModel;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import f8.ListCallback;
import i8.TippingCallbacks;
import io.reactivex.observers.DisposableSingleObserver;

/** Hands a saved flexi stake's answer (the round's stakes, to be reloaded) to the tipping view model. */
public class SaveCallback extends DisposableSingleObserver<FlexiTipsResponseModel> {
    private final TippingCallbacks listener;
    private final ListCallback mapper;

    public SaveCallback(TippingCallbacks listener, ListCallback mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(FlexiTipsResponseModel answer) {
        listener.onTipSaved(mapper.map(answer));
    }

    @Override
    public void onError(Throwable e) {
        listener.onDataLoaded(new ErrorDisplayModel(e));
    }
}
