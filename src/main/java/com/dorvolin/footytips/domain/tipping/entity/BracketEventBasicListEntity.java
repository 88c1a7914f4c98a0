/*
 * Pairs bracket events with format entries that group event ids by round.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface BracketEventBasicListEntity {

    List<BracketEventBasicEntity> getEvents();

    List<BracketFormatEntity> getFixtureFormat();
}
