package fetcher;

import com.dorvolin.footytips.data.competition.model.LadderModel;
import com.dorvolin.footytips.data.competition.model.LadderResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import entity.RungSource;
import ladder.LadderState;
import ladder.Rung;

/**
 * Turns a page of a ladder from the server into a LadderState: its rungs, the signed-in user's
 * place (nearbyRungs), and the offset of the next page, while it falls short of the total.
 */
public class LadderFetcher {

    @Inject
    public LadderFetcher() {
    }

    public LadderState map(LadderResponse response) {
        LadderState state = new LadderState();
        LadderModel ladder = response.getLadder();
        if (ladder != null) {
            state.items.addAll(map(ladder.getResults()));
            state.nearbyRungs.addAll(map(ladder.getCurrentUserPlace()));
        }
        state.cursor = response.getResultsOffset() + response.getResultsCount();
        state.hasMore = state.cursor < response.getResultsTotal();
        return state;
    }

    private List<Rung> map(List<RungSource> sources) {
        List<Rung> rungs = new ArrayList<>();
        if (sources != null) {
            for (RungSource source : sources) {
                Rung rung = new Rung();
                if (source.getUser() != null) {
                    rung.user.id = source.getUser().getId();
                    rung.user.isCurrentUser = source.getUser().isCurrentUser();
                }
                rungs.add(rung);
            }
        }
        return rungs;
    }
}
