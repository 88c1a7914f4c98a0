/*
 * Relays a single news response to an EditorialNewsCallback, the whole response on success and a
 * bare failure notice on error.
 */
package subscriber;

import com.dorvolin.footytips.domain.tipping.entity.EditorialNewsResponse;

import callback.EditorialNewsCallback;
import io.reactivex.observers.DisposableSingleObserver;

/** Hands a news list (or its failure) to the callback. */
public class EditorialNewsSubscriber extends DisposableSingleObserver<EditorialNewsResponse> {
    private final EditorialNewsCallback callback;

    public EditorialNewsSubscriber(EditorialNewsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(EditorialNewsResponse response) {
        callback.onEditorialNewsLoaded(response);
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is dropped, so the callback learns only that the load failed.
        callback.onEditorialNewsFailed();
    }
}
