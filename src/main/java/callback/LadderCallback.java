package callback;

import ladder.LadderState;
import mvp.Presenter;

/**
 * The ladder view model as its loads and its list see it; onRefresh loads the next page, which
 * is what the list asks for when its loading row shows.
 */
public interface LadderCallback extends Presenter {
    void onRefresh();

    void onLadderLoaded(LadderState ladderState);

    @Override
    default void loadNextPage() {
        onRefresh();
    }
}
