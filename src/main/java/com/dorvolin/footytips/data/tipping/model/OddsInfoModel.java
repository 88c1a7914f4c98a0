/*
 * Exposes odds availability, supplier colours and id, and calculator settings through
 * OddsInfoDataEntity, taking them from the nested supplier and calculator objects.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.OddsInfoDataEntity;

import java.math.BigDecimal;

public class OddsInfoModel implements OddsInfoDataEntity {

    private boolean available;
    private OddsSupplierModel supplier;
    private CalculatorInfoModel calculator;

    @Override
    public String getBackgroundColor() {
        // Each supplier or calculator getter returns null when its nested object is missing,
        // instead of failing.
        return supplier == null ? null : supplier.bgColour;
    }

    @Override
    public String getBaseUrl() {
        return calculator == null ? null : calculator.baseURL;
    }

    @Override
    public Integer getClassId() {
        return calculator == null ? null : calculator.classId;
    }

    @Override
    public BigDecimal getStake() {
        return calculator == null ? null : calculator.stake;
    }

    @Override
    public Integer getSupplierId() {
        return supplier == null ? null : supplier.supplierId;
    }

    @Override
    public String getTextColor() {
        return supplier == null ? null : supplier.textColour;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }
}
