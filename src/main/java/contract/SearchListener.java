package contract;

import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;

import mvp.Presenter;
import paging.PagingModel2;

/**
 * The competition search: each page of results as it arrives, retrying a failed load, and the
 * next page when the results list reaches its end (loadResults).
 */
public interface SearchListener extends Presenter {
    void retry();

    void onResultsChanged(PagingModel2<CompetitionModel> data);

    void loadResults();

    @Override
    default void loadNextPage() {
        loadResults();
    }
}
