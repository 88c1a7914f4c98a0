/*
 * Odds settings with colours as Strings and a BigDecimal stake; supplier and class ids are boxed
 * and may be null.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.math.BigDecimal;

public interface OddsInfoDataEntity {

    boolean isAvailable();

    String getBaseUrl();

    String getBackgroundColor();

    String getTextColor();

    BigDecimal getStake();

    Integer getSupplierId();

    Integer getClassId();
}
