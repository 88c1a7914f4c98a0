/*
 * Odds settings with colours as Integer instead of String, plus a supplier logo that
 * OddsInfoDataEntity lacks.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.math.BigDecimal;

public interface OddsInfoEntity {

    boolean isAvailable();

    String getBaseUrl();

    Integer getBackgroundColor();

    Integer getTextColor();

    BigDecimal getStake();

    Integer getSupplierId();

    Integer getClassId();

    String getSupplierLogo();
}
