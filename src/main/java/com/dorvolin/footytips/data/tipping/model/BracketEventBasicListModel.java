/*
 * Gson target for a list of bracket events together with the fixture format rounds.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.BracketEventBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketEventBasicListEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketFormatEntity;

import java.util.List;

public class BracketEventBasicListModel implements BracketEventBasicListEntity {

    private List<BracketEventBasicModel> events;
    private List<EventRoundModel> fixtureFormat;

    /**
     * The double cast widens the element type without copying, so callers get the parsed list
     * itself, or null when the key was absent.
     */
    @Override
    public List<BracketEventBasicEntity> getEvents() {
        return (List<BracketEventBasicEntity>) (List) events;
    }

    @Override
    public List<BracketFormatEntity> getFixtureFormat() {
        return (List<BracketFormatEntity>) (List) fixtureFormat;
    }
}
