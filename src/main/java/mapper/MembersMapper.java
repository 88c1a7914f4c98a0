package mapper;

import com.dorvolin.footytips.data.competition.model.CompetitionMembersPagingModel;

import javax.inject.Inject;

import paging.PagingModel2;
import source.MemberSource;
import suggestion.MemberModel;

/** Turns one page of the server's members into member rows. */
public class MembersMapper {

    @Inject
    public MembersMapper() {
    }

    public PagingModel2<MemberModel> map(CompetitionMembersPagingModel response) {
        int offset = response.getResultsOffset();
        int count = response.getResultsCount();
        int total = response.getResultsTotal();
        // More pages remain while this page ends before the server's total.
        PagingModel2<MemberModel> page = new PagingModel2<>(offset + count < total);
        page.total = total;
        if (response.getUsers() != null) {
            for (MemberSource user : response.getUsers()) {
                page.items.add(new MemberModel(user));
            }
        }
        return page;
    }
}
