package callback;

import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity;

import io.reactivex.observers.DisposableSingleObserver;
import listener.SeasonListener;

/** Hands the loaded seasons to the listener; a failure leaves them unloaded. */
public class SeasonCallback extends DisposableSingleObserver<SeasonEntity> {
    private final SeasonListener listener;

    public SeasonCallback(SeasonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(SeasonEntity season) {
        listener.onSeasonLoaded(season);
    }

    @Override
    public void onError(Throwable e) {
    }
}
