package paging;

/** An item with a stable id, which a paged list uses as its row id. */
public interface Identifiable {
    int getId();
}
