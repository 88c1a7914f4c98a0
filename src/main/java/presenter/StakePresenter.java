package presenter;

import g8.TipModel2;
import z7.RemoveTipRequest;

/**
 * What a match row (or the match preview) asks when the user tips: a tap on the team already
 * tipped, a new tip, or a stake taken back.
 */
public interface StakePresenter {
    void onTeamClick(TipModel2 tip, RemoveTipRequest request);

    void onTipChanged(TipModel2 tip, RemoveTipRequest request);

    /** Takes back a stake the user placed; screens without stakes ignore it. */
    default void removeTip(TipModel2 stake, RemoveTipRequest request) {
    }
}
