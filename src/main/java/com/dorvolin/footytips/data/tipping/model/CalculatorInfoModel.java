/*
 * Public fields for the calculator base URL, class id and stake.
 */
package com.dorvolin.footytips.data.tipping.model;

import java.math.BigDecimal;

public class CalculatorInfoModel {

    public String baseURL;
    public Integer classId;
    /**
     * BigDecimal keeps the decimal stake exact.
     */
    public BigDecimal stake;
}
