/*
 * Holder with one public field that nests a LeagueSummaryModel one level down.
 */
package com.dorvolin.footytips.data.dashboard.model;

public class LeagueSummaryWrapper {
    public LeagueSummaryModel league;
}
