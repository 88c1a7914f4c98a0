/*
 * Bundles one client's events with the quick-tip, promotion, integrations, odds and watch-on-ESPN
 * sections of the same response. Each getter returns its part as the matching domain entity,
 * without conversion or copying.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.EventClientEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventClientListEntity;
import com.dorvolin.footytips.domain.tipping.entity.IntegrationsDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.OddsInfoDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.PromotionEntity;
import com.dorvolin.footytips.domain.tipping.entity.QuickTipEntity;
import com.dorvolin.footytips.domain.tipping.entity.WatchOnEspnEntity;

import java.util.List;

public class EventClientListModel implements EventClientListEntity {

    private List<EventClientModel> events;
    private QuickTipModel quicktip;
    private PromotionModel promotion;
    private IntegrationsModel integrations;
    /**
     * Exposed as getOddsInfo.
     */
    private OddsInfoModel odds;

    /**
     * Exposed as getWatchOnEspnEntity.
     */
    private WatchOnESPNModel watchOnESPN;

    @Override
    public List<EventClientEntity> getEvents() {
        // The cast through List<?> returns this same list, viewed as EventClientEntity.
        return (List<EventClientEntity>) (List<?>) events;
    }

    @Override
    public IntegrationsDataEntity getIntegrations() {
        return integrations;
    }

    @Override
    public OddsInfoDataEntity getOddsInfo() {
        return odds;
    }

    @Override
    public PromotionEntity getPromotion() {
        return promotion;
    }

    @Override
    public QuickTipEntity getQuicktip() {
        return quicktip;
    }

    @Override
    public WatchOnEspnEntity getWatchOnEspnEntity() {
        return watchOnESPN;
    }
}
