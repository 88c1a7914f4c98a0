package callback;

import com.dorvolin.footytips.data.competition.model.PagingCompetitionsModel;

import contract.SearchListener;
import io.reactivex.observers.DisposableSingleObserver;
import mapper.SearchPager;

/**
 * Hands each page of found competitions to the listener. A failure publishes nothing; the search
 * can be retried once the request has ended.
 */
public class SearchPagingCallback extends DisposableSingleObserver<PagingCompetitionsModel> {
    private final SearchListener listener;
    private final SearchPager pager;

    public SearchPagingCallback(SearchListener listener, SearchPager pager) {
        this.listener = listener;
        this.pager = pager;
    }

    @Override
    public void onSuccess(PagingCompetitionsModel page) {
        listener.onResultsChanged(pager.toPage(page));
    }

    @Override
    public void onError(Throwable e) {
    }
}
