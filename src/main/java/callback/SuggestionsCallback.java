package callback;

import com.dorvolin.footytips.data.competition.model.SuggestedUsersPagingModel;

import contract.SearchListener2;
import io.reactivex.observers.DisposableSingleObserver;
import mapper.SuggestionsPager;

/**
 * Hands each page of suggestions to the listener. A failure publishes nothing; the list can be
 * retried once the request has ended.
 */
public class SuggestionsCallback extends DisposableSingleObserver<SuggestedUsersPagingModel> {
    private final SearchListener2 listener;
    private final SuggestionsPager pager;

    public SuggestionsCallback(SearchListener2 listener, SuggestionsPager pager) {
        this.listener = listener;
        this.pager = pager;
    }

    @Override
    public void onSuccess(SuggestedUsersPagingModel page) {
        listener.onSuggestionsChanged(pager.toPage(page));
    }

    @Override
    public void onError(Throwable e) {
    }
}
