package i8;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import java.util.List;

import g8.IntegrationTip;
import g8.PopupModel;
import g8.TipModel2;
import g8.TipOption;
import g8.TippingData;
import score.ScoreModel;
import z7.RemoveTipRequest;

/**
 * What the tipping screen's loads and rows report to its view model: a round's state (loaded,
 * saved or submitted), errors and messages, tips and options picked, and live scores.
 */
public interface TippingCallbacks {
    void saveOption(String optionId, String selectedOption);

    void showMessage(String message);

    void addOption(TipOption tipOption);

    /** A round's state arrived: loaded, or answered after a save or a submit. */
    void onTipSaved(TippingData newState);

    void onRetry();

    void onRoundChanged(int newRound);

    void onTeamClick(TipModel2 tip, RemoveTipRequest remove);

    void onTipChanged(TipModel2 tip, RemoveTipRequest remove);

    void showPopup(PopupModel popupModel);

    void onRefresh(boolean fromSwipe);

    /** A load, save or submit failed. */
    void onDataLoaded(ErrorDisplayModel errorDisplayModel);

    void onJokerChanged(int jokerId, boolean checked);

    void maybeShowPopup(PopupModel popupModel);

    /** Live scores of the round's matches being played. */
    void addTips(List<? extends ScoreModel> items);

    void onIntegrationTip(IntegrationTip integrationTip);
}
