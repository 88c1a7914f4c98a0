package ladder;

import java.util.ArrayList;
import java.util.List;

import domain.PagingModel;

/**
 * A page of a ladder's rungs, with the rungs around the signed-in user (nearbyRungs) that the
 * screen keeps in view.
 */
public class LadderState extends PagingModel<Rung> {
    public List<Rung> nearbyRungs = new ArrayList<>();

    public LadderState() {
        super(true);
    }
}
