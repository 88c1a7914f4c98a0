package callback;

import ladder.LadderState;

/**
 * The ladder view model as its loads and its list see it.
 */
public interface LadderCallback {
    void onRefresh();

    void onLadderLoaded(LadderState ladderState);
}
