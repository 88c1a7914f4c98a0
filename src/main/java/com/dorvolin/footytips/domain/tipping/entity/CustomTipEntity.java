/*
 * Links a campaign id to one chosen option id.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface CustomTipEntity {

    int getCampaignId();

    int getOptionId();
}
