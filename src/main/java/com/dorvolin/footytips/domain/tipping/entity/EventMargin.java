/*
 * Margin question with boxed bounds, so either limit may be null, plus metric labels.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface EventMargin {

    Integer getMinimum();

    Integer getMaximum();

    String getQuestion();

    String getMetric();

    String getMetricShort();
}
