package contract;

import paging.PagingModel2;
import suggestion.SuggestedFriend;

/**
 * The suggested friends search: a query of at least three characters (search), retrying a failed
 * load, and each page of suggestions as it arrives. The search field's edits go to search.
 */
public interface SearchListener2 extends SearchQueryListener {
    void search(String query);

    void retry();

    void onSuggestionsChanged(PagingModel2<SuggestedFriend> data);

    @Override
    default void onQueryChanged(String query) {
        search(query);
    }
}
