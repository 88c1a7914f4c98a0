package match;

import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import preview.PreviewRequest;
import tipping.PreviewCallback;

/** Loads a match's preview (its form); a new load drops the one still running. */
public class PreviewRepository {
    private final FootytipsApi api;
    private Disposable running;

    @Inject
    public PreviewRepository(FootytipsApi api) {
        this.api = api;
    }

    public void load(PreviewCallback callback, PreviewRequest request) {
        cancel();
        running = api.getForm(request.eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }

    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
