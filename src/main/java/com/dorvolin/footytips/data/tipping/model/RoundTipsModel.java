/*
 * Holds one round's tips data: tips, scores, jokers, promotions, campaign selections, remaining
 * points and an odds flag, all read through the RoundTipsEntity getters. No constructor or setter
 * assigns the fields, so their values come from reflective JSON binding, with promotions arriving
 * under the key "promotions". Absent fields stay null, 0 or false.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.data.model.TipModel;
import com.dorvolin.footytips.domain.tipping.entity.JokerDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.RoundScoresEntity;
import com.dorvolin.footytips.domain.tipping.entity.RoundTipsEntity;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.UserCampaignDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.UserPromotionEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoundTipsModel implements RoundTipsEntity {
    private List<TipModel> tips;
    private RoundScoresModel scores;

    private List<JokerModel> jokers;
    @SerializedName("promotions")
    private List<UserPromotionModel> userPromotions;
    private List<UserCampaignModel> integrations;
    private int pointsRemaining;
    private boolean showOdds;

    @Override
    public List<UserCampaignDataEntity> getCampaigns() {
        // Widening to List<? extends ...> first is what lets the unchecked cast compile. The same
        // list object is returned, so only UserCampaignModel instances should ever be added to it.
        return integrations != null ? (List<UserCampaignDataEntity>) (List<? extends UserCampaignDataEntity>) integrations : null;
    }

    @Override
    public List<UserPromotionEntity> getUserPromotions() {
        return userPromotions != null ? (List<UserPromotionEntity>) (List<? extends UserPromotionEntity>) userPromotions : null;
    }

    @Override
    public List<JokerDataEntity> getJokers() {
        // Returns null when jokers is absent, just like the guarded getters above, because casting
        // null yields null.
        return (List<JokerDataEntity>) (List<? extends JokerDataEntity>) jokers;
    }

    @Override
    public List<TipDataEntity> getTips() {
        return (List<TipDataEntity>) (List<? extends TipDataEntity>) tips;
    }

    @Override
    public int getPointsRemaining() {
        return pointsRemaining;
    }

    @Override
    public RoundScoresEntity getScores() {
        return scores;
    }

    @Override
    public boolean isShowOdds() {
        return showOdds;
    }

}
