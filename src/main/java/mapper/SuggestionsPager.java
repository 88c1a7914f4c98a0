package mapper;

import entity.SuggestedUserSource;
import entity.SuggestedUsersSource;

import javax.inject.Inject;

import model.Paging;
import paging.PagingModel2;
import suggestion.SuggestedFriend;

/**
 * Turns one page of suggested users into a page of the list: its rows, whether more follow, and
 * the offset of the next page (cursor). The server does not say whether a user was invited
 * already, so no row is pending.
 */
public class SuggestionsPager {
    @Inject
    public SuggestionsPager() {
    }

    public <P extends SuggestedUsersSource & Paging> PagingModel2<SuggestedFriend> toPage(P page) {
        int next = page.getResultsOffset() + page.getResultsCount();
        PagingModel2<SuggestedFriend> model = new PagingModel2<>(next < page.getResultsTotal());
        if (page.getUsers() != null) {
            for (SuggestedUserSource user : page.getUsers()) {
                model.items.add(new SuggestedFriend(user, null, false));
            }
        }
        model.cursor = next;
        model.loaded = true;
        return model;
    }
}
