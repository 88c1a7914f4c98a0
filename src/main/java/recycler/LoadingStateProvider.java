package recycler;

/** An adapter that can say whether its trailing loading row is currently shown. */
public interface LoadingStateProvider {
    boolean isLoadingViewShown();
}
