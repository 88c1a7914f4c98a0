/*
 * A page of suggested users that adds a user list to PagingModel for SuggestedUsersSource.
 */
package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.PagingModel;

import java.util.List;

import entity.SuggestedUserSource;
import entity.SuggestedUsersSource;

public class SuggestedUsersPagingModel extends PagingModel implements SuggestedUsersSource {

    private List<SuggestedUserModel> users;

    @Override
    public List<SuggestedUserSource> getUsers() {
        // The raw cast retypes the same list, which is null if no users were set.
        return (List) users;
    }
}
