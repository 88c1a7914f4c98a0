/*
 * One head-to-head record: round, short and full round titles, season and a list of competitor
 * results.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface HeadToHeadDataEntity {

    int getRound();

    String getRoundTitleShort();

    String getRoundTitleFull();

    int getSeason();

    List<CompetitorResultEntity> getCompetitors();
}
