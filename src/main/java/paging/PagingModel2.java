package paging;

import java.util.ArrayList;
import java.util.List;

/**
 * One paged list as a screen holds it: the items loaded so far, the next page to ask for, the
 * server's total, whether more pages remain, and the last change (so an adapter can animate only
 * what changed).
 *
 * <p>changeType: 0 = everything changed, 1 = a page was appended at changePosition, 2 = an item
 * was added at changePosition, 3 = an item was removed at changePosition (or, for a screen,
 * "nothing to show").
 */
public class PagingModel2<T> {

    public List<T> items = new ArrayList<>();
    public boolean hasMore;
    public int changeType;
    public int changePosition;
    /** The next page to request; the first page is 0. */
    public int page;
    /** The total count the server reported; the loaded items may be fewer. */
    public int total;

    private final List<Runnable> events = new ArrayList<>();

    public PagingModel2(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean canLoadMore() {
        return hasMore;
    }

    /** The last change, see the class comment. */
    public int getState() {
        return changeType;
    }

    /** True while the first page is still on its way (nothing loaded, more expected). */
    public boolean isLoading() {
        return hasMore && items.isEmpty();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** Queues an action to run once an adapter has shown this model. */
    public void addEvent(Runnable event) {
        events.add(event);
    }

    /** Runs the queued actions once. */
    public void triggerEvents() {
        List<Runnable> toRun = new ArrayList<>(events);
        events.clear();
        for (Runnable event : toRun) {
            event.run();
        }
    }

    @Override
    public String toString() {
        return "PagingModel2{items=" + items.size() + ", page=" + page + ", total=" + total
                + ", hasMore=" + hasMore + ", changeType=" + changeType + ", changePosition="
                + changePosition + "}";
    }
}
