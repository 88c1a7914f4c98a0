package common;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import paging.PagingModel2;

/**
 * Holds a paged list that grows page by page. Its value is never null (an empty first page until
 * something loads), and each change sets a new model whose change type tells adapters what moved.
 */
public class PagedLiveData<T> extends MutableLiveData<PagingModel2<T>> {

    public PagedLiveData() {
        super(new PagingModel2<>(true));
    }

    @NonNull
    @Override
    public PagingModel2<T> getValue() {
        PagingModel2<T> value = super.getValue();
        return value != null ? value : new PagingModel2<>(true);
    }

    /**
     * Appends a loaded page; the next request asks for the page after it. The new state is of the
     * loaded page's kind, with what it holds besides its items.
     */
    public void addPage(PagingModel2<T> loaded) {
        PagingModel2<T> current = getValue();
        PagingModel2<T> next = copy(current, loaded.emptyCopy(loaded.hasMore));
        next.items.addAll(loaded.items);
        next.page = current.page + 1;
        next.total = loaded.total;
        next.changeType = current.items.isEmpty() && loaded.items.isEmpty()
                ? PagingModel2.CHANGE_REMOVED : PagingModel2.CHANGE_PAGED;
        next.changePosition = current.items.size();
        setValue(next);
    }

    /** Adds a new item at the top (a freshly posted comment or reply). */
    public void addItem(T item) {
        PagingModel2<T> current = getValue();
        PagingModel2<T> next = copy(current, current.emptyCopy(current.hasMore));
        next.items.add(0, item);
        next.total = current.total + 1;
        next.changeType = PagingModel2.CHANGE_ADDED;
        next.changePosition = 0;
        setValue(next);
    }

    /** Shows the loading row again after a failed page, so the page is requested once more. */
    public void retry(int position) {
        PagingModel2<T> next = copy(getValue(), getValue().emptyCopy(true));
        next.changeType = PagingModel2.CHANGE_ALL;
        next.changePosition = position;
        setValue(next);
    }

    /** Back to an empty first page. */
    public void reset() {
        setValue(new PagingModel2<>(true));
    }

    private static <T> PagingModel2<T> copy(PagingModel2<T> from, PagingModel2<T> to) {
        to.items = new ArrayList<>(from.items);
        to.page = from.page;
        to.total = from.total;
        return to;
    }
}
