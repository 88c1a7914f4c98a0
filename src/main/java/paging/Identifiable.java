package paging;

/** An item of a paged list with a stable id (the adapters use it as the row id). */
public interface Identifiable {
    int getId();
}
