package h8;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import f8.DataCallback;
import i8.TippingCallbacks;
import io.reactivex.observers.DisposableSingleObserver;
import m5.DataSource;

/** Hands a loaded round, as the screen shows it, to the tipping view model; a failure as an error. */
public class FetchCallback extends DisposableSingleObserver<DataSource.Answer> {
    private final TippingCallbacks listener;
    private final DataCallback mapper;

    public FetchCallback(TippingCallbacks listener, DataCallback mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(DataSource.Answer answer) {
        listener.onTipSaved(mapper.map(answer));
    }

    @Override
    public void onError(Throwable e) {
        listener.onDataLoaded(new ErrorDisplayModel(e));
    }
}
