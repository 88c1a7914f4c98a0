/*
 * Holds one odds entry (type, value, link and expiry) and exposes it read-only through
 * OddsDataEntity.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.OddsDataEntity;

import java.math.BigDecimal;
import java.util.Date;

public class OddsModel implements OddsDataEntity {

    private String type;
    private BigDecimal value;
    private String url;
    private Date expiry;

    @Override
    public Date getExpiry() {
        return expiry;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public BigDecimal getValue() {
        return value;
    }
}
