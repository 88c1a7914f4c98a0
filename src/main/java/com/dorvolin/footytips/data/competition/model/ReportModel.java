/*
 * Wraps a single report flag as an immutable value object.
 */
package com.dorvolin.footytips.data.competition.model;

public class ReportModel {

    private final boolean report;

    public ReportModel(boolean report) {
        this.report = report;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReportModel that = (ReportModel) o;
        return report == that.report;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, so the two values that equals tells apart never share
        // a hash.
        return (report ? 1 : 0);
    }
}
