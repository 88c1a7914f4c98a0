package ladder;

/**
 * A page of a ladder: up to limit rungs from the cursor (an offset), sorted by this round or by
 * the total, with or without each rung's tips.
 */
public class LadderRequest {
    public final LadderItem ladder;
    public final boolean sortByRound;
    public final boolean whoTippedWhat;
    public final int cursor;
    public final int limit;

    public LadderRequest(LadderItem ladder, boolean sortByRound, boolean whoTippedWhat, int cursor, int limit) {
        this.ladder = ladder;
        this.sortByRound = sortByRound;
        this.whoTippedWhat = whoTippedWhat;
        this.cursor = cursor;
        this.limit = limit;
    }
}
