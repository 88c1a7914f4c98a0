package ladder;

import java.util.Objects;

/**
 * One ladder of a competition, as picked in the ladder screen.
 */
public class LadderItem {
    public final int competitionId;
    public final int ladderId;

    public LadderItem(int competitionId, int ladderId) {
        this.competitionId = competitionId;
        this.ladderId = ladderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof LadderItem)) { return false; }
        LadderItem that = (LadderItem) o;
        return competitionId == that.competitionId && ladderId == that.ladderId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(competitionId, ladderId);
    }
}
