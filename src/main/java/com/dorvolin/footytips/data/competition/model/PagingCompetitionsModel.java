/*
 * A paged result of competitions that adds a competition list to PagingModel. It hands the list
 * out as CompetitionWithLadders items for CompetitionCreatedBinding.
 */
package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.PagingModel;

import java.util.List;

import entity.CompetitionWithLadders;
import entity.CompetitionCreatedBinding;

public class PagingCompetitionsModel extends PagingModel
        implements CompetitionCreatedBinding {

    /**
     * Public, and also read by getCompetitions, which returns this same list object.
     */
    public List<UserCompetitionModel> competitions;

    @Override
    public List<CompetitionWithLadders> getCompetitions() {
        return (List) competitions;
    }
}
