/*
 * Relays the filter list of a filter response to a FiltersCallback, or a failure notice with no
 * error detail.
 */
package subscriber;

import com.dorvolin.footytips.data.model.FilterResponse;

import callback.FiltersCallback;
import io.reactivex.observers.DisposableSingleObserver;

/** Hands the news filters (or their failure) to the callback. */
public class FiltersSubscriber extends DisposableSingleObserver<FilterResponse> {
    private final FiltersCallback callback;

    public FiltersSubscriber(FiltersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(FilterResponse response) {
        // Only the filter list reaches the callback, not the response wrapper.
        callback.onFiltersLoaded(response.getFilters());
    }

    @Override
    public void onError(Throwable e) {
        callback.onFiltersFailed();
    }
}
