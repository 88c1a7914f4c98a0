/*
 * Request body for submitting a round's tips, optionally with jokers, custom tips and promotion
 * opt-ins. Every instance is stamped with ClientConstants.CLIENT_ID at construction.
 * @SerializedName maps customTips to the key "integrations", the same key RoundTipsModel reads
 * campaign selections from, and maps userPromotions to "promotions".
 */
package com.dorvolin.footytips.data.tipping.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import config.ClientConstants;

public class SubmitTipsModel {

    private final List<SubmitTipModel> tips;

    @SerializedName("promotions")
    private final List<UserPromotionModel> userPromotions;

    @SerializedName("jokers")
    private final List<JokerRoundModel> jokers;
    @SerializedName("integrations")
    private final List<CustomTipModel> customTips;
    private final Integer clientId;

    /**
     * Tips-only request: jokers, custom tips and promotions are all passed as null.
     */
    public SubmitTipsModel(List<SubmitTipModel> tips) {
        this(tips, null, null, null);
    }

    public SubmitTipsModel(List<SubmitTipModel> tips,
                           List<JokerRoundModel> jokers,
                           List<CustomTipModel> customTips,
                           List<UserPromotionModel> userPromotions) {
        this.tips = tips;
        this.jokers = jokers;
        this.customTips = customTips;
        this.clientId = ClientConstants.CLIENT_ID;
        this.userPromotions = userPromotions;
    }

    /**
     * Unboxes the Integer clientId field.
     */
    public int getClientId() {
        return clientId;
    }

    public List<CustomTipModel> getCustomTips() {
        return customTips;
    }

    public List<JokerRoundModel> getJokers() {
        return jokers;
    }

    public List<SubmitTipModel> getTips() {
        return tips;
    }

    public List<UserPromotionModel> getUserPromotions() {
        return userPromotions;
    }
}
