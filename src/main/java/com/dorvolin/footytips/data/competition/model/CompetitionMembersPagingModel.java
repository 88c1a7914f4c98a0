/*
 * One page of competition members. Paging fields come from PagingModel.
 */
package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.PagingModel;

import java.util.List;

import source.MemberSource;
import source.CompetitionMembersPagingSource;

public class CompetitionMembersPagingModel extends PagingModel implements CompetitionMembersPagingSource {
    private List<CompetitionMemberModel> users;

    @Override
    public List<MemberSource> getUsers() {
        // Unchecked widening of the same users list, with no copy. It is null when absent.
        return (List<MemberSource>)(List<?>) users;
    }
}
