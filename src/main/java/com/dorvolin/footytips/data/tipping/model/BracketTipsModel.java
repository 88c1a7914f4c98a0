/*
 * A user's bracket tips as Gson reads them: name, share link, odds flag, overall pick, per-event
 * tips and scores.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.data.model.TipModel;
import com.dorvolin.footytips.domain.tipping.entity.BracketScoresDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketTipsEntity;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import java.util.List;

public class BracketTipsModel implements BracketTipsEntity {

    private String displayName;
    /**
     * The JSON key is "win" but it is exposed as the pick through getPick.
     */
    private TipModel win;
    private String shareURL;
    /**
     * A primitive, so it reads as false when the server leaves it out.
     */
    private boolean showOdds;
    private List<TipModel> tips;
    private BracketScoresModel scores;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public TipDataEntity getPick() {
        return win;
    }

    @Override
    public BracketScoresDataEntity getScores() {
        return scores;
    }

    @Override
    public String getShareUrl() {
        return shareURL;
    }

    @Override
    public List<TipDataEntity> getTips() {
        // Raw cast to the entity type; the list is neither copied nor checked.
        return (List<TipDataEntity>) (List) tips;
    }

    @Override
    public boolean isShowOdds() {
        return showOdds;
    }
}
