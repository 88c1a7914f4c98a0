/*
 * Holds a promotion's opt-in name and terms link. The @SerializedName annotations map Gson keys to
 * fields whose names differ.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.PromotionDisplayEntity;

import com.google.gson.annotations.SerializedName;

public class PromotionDisplayModel implements PromotionDisplayEntity {

    /**
     * Gson reads the JSON key "optinName", in that lower-case spelling, into this field, and
     * "termsAndConditions" into termsUrl.
     */
    @SerializedName("optinName")
    private String optInName;
    @SerializedName("termsAndConditions")
    private String termsUrl;

    public PromotionDisplayModel(String optInName, String termsUrl) {
        this.optInName = optInName;
        this.termsUrl = termsUrl;
    }

    @Override
    public String getOptInName() {
        return optInName;
    }

    @Override
    public String getTermsUrl() {
        return termsUrl;
    }
}
