/*
 * Response to a flexi-tip request. It carries the points left and the tips recorded, on top of the
 * error fields inherited from ResponseErrorModel.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.data.model.ResponseErrorModel;
import com.dorvolin.footytips.data.model.TipModel;
import com.dorvolin.footytips.domain.tipping.entity.FlexiTipsResponseEntity;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import java.util.List;

public class FlexiTipsResponseModel extends ResponseErrorModel implements FlexiTipsResponseEntity {

    /**
     * Returned as is. No check is made against the tips list.
     */
    private int pointsRemaining;
    private List<TipModel> tips;

    @Override
    public int getPointsRemaining() {
        return pointsRemaining;
    }

    @Override
    public List<TipDataEntity> getTips() {
        return (List<TipDataEntity>) (List<?>) tips;
    }

}
