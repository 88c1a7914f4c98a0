/*
 * One page of a ladder, with its message, the events shown and the sort key, on top of
 * PagingModel's paging fields.
 */
package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.PagingModel;
import com.dorvolin.footytips.data.tipping.model.EventBasicModel;
import com.dorvolin.footytips.domain.tipping.entity.EventBasicEntity;

import java.util.List;

import source.LadderResponseSource;

public class LadderResponse extends PagingModel implements LadderResponseSource {
    private String message;
    private LadderModel ladder;
    private List<EventBasicModel> events;
    private String sortedBy;

    @Override
    public List<EventBasicEntity> getEvents() {
        // Unchecked cast of the same list to EventBasicEntity elements, with no copy. Elements are
        // not checked, and the result is null when absent.
        return (List<EventBasicEntity>)(List<?>) events;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getSort() {
        // Returns the stored sortedBy value.
        return sortedBy;
    }

    @Override
    public LadderModel getLadder() {
        return ladder;
    }
}
