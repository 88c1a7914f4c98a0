package paging;

import java.util.ArrayList;
import java.util.List;

/**
 * One state of a paged list: the items loaded so far, whether the server has more pages, and
 * what changed from the previous state so an adapter can animate just that (changeType 0 all,
 * 1 a page appended at changePosition, 2 one item added there, 3 one item removed there).
 * Events queued with addEvent run once, when triggerEvents is called after the list is updated.
 */
public class PagingModel2<T> {
    public static final int CHANGE_ALL = 0;
    public static final int CHANGE_PAGED = 1;
    public static final int CHANGE_ADDED = 2;
    public static final int CHANGE_REMOVED = 3;

    public boolean hasMore;
    public List<T> items = new ArrayList<>();
    public int changeType = CHANGE_ALL;
    public int changePosition;
    /** A page request is in flight. */
    public boolean loading;
    /** At least one page has arrived. */
    public boolean loaded;
    /** The page to ask for next, from 0. */
    public int page;
    /** For lists paged by offset: the offset of the next page. */
    public int cursor;

    private final List<Runnable> events = new ArrayList<>();

    public PagingModel2(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /** True when another page may be asked for: the server has more and none is being fetched. */
    public boolean canLoadMore() {
        return hasMore && !loading;
    }

    public void addEvent(Runnable event) {
        events.add(event);
    }

    /** Runs the queued events once, in the order they were added. */
    public void triggerEvents() {
        List<Runnable> pending = new ArrayList<>(events);
        events.clear();
        for (Runnable event : pending) {
            event.run();
        }
    }

    @Override
    public String toString() {
        return "PagingModel2{items=" + items.size() + ", hasMore=" + hasMore + ", changeType=" + changeType
                + ", changePosition=" + changePosition + ", loading=" + loading + ", loaded=" + loaded + "}";
    }
    /** The total count the server reported; the loaded items may be fewer. */
    public int total;

    /** The last change, see the class comment. */
    public int getState() {
        return changeType;
    }

    /** True while the first page is still on its way (nothing loaded, more expected). */
    public boolean isLoading() {
        return hasMore && items.isEmpty();
    }

    /** The member (or item) count to show: the server's total. */
    public int getCount() {
        return total;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * An empty state of the same kind, for the next state of a list: subclasses carry over what
     * they hold besides the items.
     */
    public PagingModel2<T> emptyCopy(boolean hasMore) {
        return new PagingModel2<>(hasMore);
    }
}
