package loader;

/** A screen that can show and hide the app's modal loader. */
public interface LoaderHost {
    void hideLoader();
}
