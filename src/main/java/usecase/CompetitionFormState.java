package usecase;

import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import subscriber.EditorialNewsSubscriber;

/**
 * The news list for a filter (GET editorial?filter=), despite its name (the news screen's use
 * case). One request at a time; disposed when none is running.
 */
public class CompetitionFormState {
    private final FootytipsApi api;
    private Disposable running;

    @Inject
    public CompetitionFormState(FootytipsApi api) {
        this.api = api;
    }

    public boolean isDisposed() {
        return running == null || running.isDisposed();
    }

    public void execute(EditorialNewsSubscriber subscriber, String filter) {
        dispose();
        running = api.getEditorialNews(filter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    public void dispose() {
        if (running != null) {
            running.dispose();
        }
    }
}
