package bracketmodel;

import java.util.ArrayList;
import java.util.List;

/** One round of a bracket: its matches in order, and the lowest match index among them. */
public class BracketRoundGroup {
    private final int round;
    private final List<BracketRound> matches = new ArrayList<>();

    public BracketRoundGroup(int round) {
        this.round = round;
    }

    public int round() {
        return round;
    }

    public List<BracketRound> matches() {
        return matches;
    }

    public int startIndex() {
        int start = Integer.MAX_VALUE;
        for (BracketRound match : matches) {
            start = Math.min(start, match.matchIndex());
        }
        return start;
    }
}
