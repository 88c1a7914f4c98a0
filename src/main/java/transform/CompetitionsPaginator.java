/*
 * Maps a user-competitions response to CompetitionItem rows, each holding only the competition's
 * id and name. A null competitions list gives an empty list.
 */
package transform;

import com.dorvolin.footytips.data.competition.model.UserCompetitionModel;
import com.dorvolin.footytips.data.competition.model.UserCompetitionsResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import paging.CompetitionItem;

/**
 * Turns the user's competitions from the server into plain list items, in the server's order.
 */
public class CompetitionsPaginator {
    @Inject
    public CompetitionsPaginator() {
    }

    public List<CompetitionItem> toItems(UserCompetitionsResponse response) {
        List<CompetitionItem> items = new ArrayList<>();
        // Only the list is null-checked; a null response itself throws.
        if (response.competitions != null) {
            for (UserCompetitionModel competition : response.competitions) {
                items.add(new CompetitionItem(competition.getId(), competition.getName()));
            }
        }
        return items;
    }
}
