package contract;

import mvp.Presenter;
import paging.PagingModel2;
import suggestion.SuggestedFriend;

/**
 * The suggested friends search: a query of at least three characters (search), retrying a failed
 * load, and each page of suggestions as it arrives. The search field's edits go to search.
 */
public interface SearchListener2 extends SearchQueryListener, Presenter {
    void search(String query);

    void retry();

    void onSuggestionsChanged(PagingModel2<SuggestedFriend> data);

    /** The signed-in user's email address (blank when they have none). */
    String getUserEmail();

    @Override
    default void onQueryChanged(String query) {
        search(query);
    }
}
