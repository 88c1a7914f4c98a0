/*
 * One odds value as a BigDecimal, with its type, URL and expiry date.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.math.BigDecimal;
import java.util.Date;

public interface OddsDataEntity {

    String getType();

    BigDecimal getValue();

    String getUrl();

    Date getExpiry();
}
