/*
 * Bracket tips in TipDataEntity form with data-form scores, a display name, a share URL and an
 * odds-visibility flag.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface BracketTipsEntity {

    boolean isShowOdds();

    TipDataEntity getPick();

    List<TipDataEntity> getTips();

    BracketScoresDataEntity getScores();

    String getDisplayName();

    String getShareUrl();
}
