package mvp;

/** A paged list's presenter: asked for the next page when the list's loading row comes into view. */
public interface Presenter {
    void loadNextPage();
}
