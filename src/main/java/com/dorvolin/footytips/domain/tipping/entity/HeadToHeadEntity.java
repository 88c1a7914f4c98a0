/*
 * Head-to-head record with the competitor list replaced by separate home and away results.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface HeadToHeadEntity {

    int getRound();

    String getRoundTitleShort();

    String getRoundTitleFull();

    int getSeason();

    CompetitorResultEntity getHomeResult();

    CompetitorResultEntity getAwayResult();
}
