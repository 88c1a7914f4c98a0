package f8;

import com.dorvolin.footytips.data.tipping.model.FlexiTipsResponseModel;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import javax.inject.Inject;

import g8.TippingData;

/**
 * Turns a saved flexi stake's answer into a state holding the round's stakes and the points left,
 * marked to be loaded again in full.
 */
public class ListCallback {
    @Inject
    public ListCallback() {
    }

    public TippingData map(FlexiTipsResponseModel answer) {
        TippingData data = new TippingData();
        if (answer.getTips() != null) {
            for (TipDataEntity tip : answer.getTips()) {
                data.tips.add(DataCallback.tip(tip));
            }
        }
        data.availablePoints = answer.getPointsRemaining();
        data.refreshRequired = true;
        return data;
    }
}
