/*
 * Groups one round's tip data: tips, jokers, user promotions and campaigns as lists, plus
 * remaining points, an odds-display flag and scores.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface RoundTipsEntity {
    List<TipDataEntity> getTips();

    List<JokerDataEntity> getJokers();

    List<UserPromotionEntity> getUserPromotions();

    List<UserCampaignDataEntity> getCampaigns();

    int getPointsRemaining();

    boolean isShowOdds();

    RoundScoresEntity getScores();
}
