package callback;

import java.util.List;

/** Where the news filters arrive (e.g. "All", "AFL"), or that they could not be loaded. */
public interface FiltersCallback {
    void onFiltersLoaded(List<String> filters);

    void onFiltersFailed();
}
