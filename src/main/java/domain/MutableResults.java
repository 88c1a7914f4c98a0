package domain;

import androidx.lifecycle.MutableLiveData;

import paging.PagingModel2;

/**
 * A paged list that grows page by page: each update is the next page, appended to the items held
 * (the first page after a reset replaces them); the page to ask for next moves on by one and the
 * offset cursor is the one the page brought.
 */
public class MutableResults<T> extends MutableLiveData<PagingModel<T>> {

    public MutableResults() {
        super(new PagingModel<>(true));
    }

    /** The list as it stands; never null. */
    public PagingModel<T> getCurrent() {
        return getValue();
    }

    /** The same as getCurrent. */
    public PagingModel<T> current() {
        return getCurrent();
    }

    /** Back to an empty list that starts again from page 0. */
    public void reset() {
        setValue(new PagingModel<>(true));
    }

    /** The same as reset. */
    public void clear() {
        reset();
    }

    /** Something is observing the list. */
    public boolean isActive() {
        return hasActiveObservers();
    }

    /** Adds the page that arrived and publishes the grown list. */
    public void update(PagingModel2<T> page) {
        PagingModel<T> current = getCurrent();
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
        next.cursor = page.cursor;
        next.loaded = true;
        next.loading = false;
        setValue(next);
    }
}
