/*
 * Opt-in name and terms URL for a promotion display.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface PromotionDisplayEntity {

    String getOptInName();

    String getTermsUrl();
}
