/*
 * Read-only view of a bracket: its pick and tips, scores, odds info, an admin ad, a display name
 * and a share URL, plus events grouped in lists under Integer keys.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionAdminModel;

import java.util.List;
import java.util.Map;

public interface BracketEntity {

    boolean isLiveScores();

    CompetitionAdminModel getBracketAd();

    TipEntity getPick();

    List<TipEntity> getTips();

    BracketScoresEntity getScores();

    Map<Integer, List<BracketEventEntity>> getEvents();

    String getDisplayName();

    String getShareUrl();

    OddsInfoEntity getOddsInfo();
}
