package contract;

/**
 * Owner of a search field's query: it hands back the current query when the field is rebuilt and
 * hears every edit.
 */
public interface SearchQueryListener {
    String getQuery();

    void onQueryChanged(String query);
}
