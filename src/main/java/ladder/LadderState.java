package ladder;

import java.util.ArrayList;
import java.util.List;

import domain.PagingModel;
import paging.Tip;

/**
 * A page of a ladder's rungs, with the rungs around the signed-in user (nearbyRungs) that the
 * screen keeps in view, and how the page is shown: the round's title, the sort, the ladder's type
 * (3 a streak ladder: current and longest; 4 a bracket ladder, whose rows open the user's bracket),
 * who-tipped-what mode (tipsMode) with the round's matches (teams), whether the round is blind
 * (showFlags: a rung's tips show only once revealed) and the round.
 */
public class LadderState extends PagingModel<Rung> {
    public List<Rung> nearbyRungs = new ArrayList<>();
    public String roundTitle;
    public boolean sortByRound;
    public int ladderType;
    public boolean tipsMode;
    public List<Tip> teams = new ArrayList<>();
    public boolean showFlags;
    public int selectedRound;

    public LadderState() {
        super(true);
    }
}
