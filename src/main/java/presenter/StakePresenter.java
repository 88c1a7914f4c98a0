package presenter;

import g8.TipModel2;
import z7.RemoveTipRequest;

/**
 * Takes back a stake the user placed.
 */
public interface StakePresenter {
    void removeTip(TipModel2 stake, RemoveTipRequest request);
}
