/*
 * Bundles per-event client data with shared integrations, a promotion, a quick tip, odds settings
 * and a watch entity.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface EventClientListEntity {

    List<EventClientEntity> getEvents();

    IntegrationsDataEntity getIntegrations();

    PromotionEntity getPromotion();

    QuickTipEntity getQuicktip();

    OddsInfoDataEntity getOddsInfo();

    WatchOnEspnEntity getWatchOnEspnEntity();
}
