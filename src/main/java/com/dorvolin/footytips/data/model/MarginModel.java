/*
 * Margin question with metric names and integer bounds.
 */
package com.dorvolin.footytips.data.model;

import com.dorvolin.footytips.domain.tipping.entity.EventMargin;

public class MarginModel implements EventMargin {
    private int maximum;
    private String metric;
    private String metricShort;
    private int minimum;
    private String question;

    /**
     * Boxes the primitive field, so the result is never null and an unset bound reads as 0.
     */
    @Override
    public Integer getMaximum() {
        return maximum;
    }

    @Override
    public String getMetric() {
        return metric;
    }

    @Override
    public String getMetricShort() {
        return metricShort;
    }

    /**
     * Same boxing as getMaximum, with the same 0 default.
     */
    @Override
    public Integer getMinimum() {
        return minimum;
    }

    @Override
    public String getQuestion() {
        return question;
    }
}
