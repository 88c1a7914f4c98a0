/*
 * Pairs a league with a list of tips copied at construction, so later changes to the collection
 * passed in do not change the request.
 */
package bracketmodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import g8.TipModel2;
import league.League;

/** The bracket tips to send for a league. */
public class SubmitRequest {
    public final League league;
    public final List<TipModel2> tips;

    public SubmitRequest(League league, Collection<TipModel2> tips) {
        this.league = league;
        this.tips = new ArrayList<>(tips);
    }
}
