/*
 * Everything a tipping round exposes: tips, jokers, campaigns, promotions, custom tips, events and
 * byes as lists, plus scores, odds info, promotion, quick-tip and watch options. Besides flags for
 * live scores and suppressed odds, it declares three non-getter queries: oddsAvailable,
 * showQuickTip and showOdds.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface TippingRoundEntity {
    List<JokerEntity> getJokers();
    List<CampaignEntity> getCampaigns();
    List<UserPromotionEntity> getUserPromotions();
    List<TipEntity> getTips();
    int getPointsRemaining();
    RoundScoresEntity getScores();
    OddsInfoEntity getOddsInfo();
    List<CustomTipEntity> getCustomTips();
    List<EventEntity> getEvents();
    List<ByeEntity> getByes();
    PromotionEntity getPromotion();
    WatchOnEspnEntity getWatchOnEspn();
    QuickTipEntity getQuickTip();
    boolean isLiveScores();
    boolean isSuppressOdds();

    boolean oddsAvailable();

    boolean showQuickTip();

    boolean showOdds();
}
