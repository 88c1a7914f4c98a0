package domain;

import androidx.lifecycle.MutableLiveData;

import paging.PagingModel2;

/**
 * A paged list that grows page by page: each update is the next page, appended to the items held
 * (the first page after a reset replaces them), and the page to ask for next moves on by one.
 */
public class MutableResults<T> extends MutableLiveData<PagingModel2<T>> {

    public MutableResults() {
        super(new PagingModel<>(true));
    }

    /** The list as it stands; never null. */
    public PagingModel2<T> getCurrent() {
        return getValue();
    }

    /** Back to an empty list that starts again from page 0. */
    public void reset() {
        setValue(new PagingModel<>(true));
    }

    /** Adds the page that arrived and publishes the grown list. */
    public void update(PagingModel2<T> page) {
        PagingModel2<T> current = getCurrent();
        PagingModel<T> next = new PagingModel<>(page.hasMore);
        if (current.page == 0) {
            next.changeType = PagingModel2.CHANGE_ALL;
        } else {
            next.items.addAll(current.items);
            next.changeType = PagingModel2.CHANGE_PAGED;
            next.changePosition = current.items.size();
        }
        next.items.addAll(page.items);
        next.page = current.page + 1;
        next.loaded = true;
        next.loading = false;
        setValue(next);
    }
}
