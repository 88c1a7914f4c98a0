package bracketmodel;

/**
 * A line from one match to the match its winner (or loser) moves on to, by match index. Behind: the
 * target lies past the next round, so the line crosses a round. Correct is false once the source
 * match's pick is known to be wrong.
 */
public class BracketConnector {
    private final int fromIndex;
    private final int toIndex;
    private final boolean winner;
    private final boolean behind;
    private boolean correct = true;

    public BracketConnector(int fromIndex, int toIndex, boolean isWinner, boolean isBehind) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.winner = isWinner;
        this.behind = isBehind;
    }

    public int fromIndex() {
        return fromIndex;
    }

    public int toIndex() {
        return toIndex;
    }

    public boolean isWinner() {
        return winner;
    }

    public boolean isBehind() {
        return behind;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    /** A loser's line, drawn in the alternate colour. */
    public boolean isAlternate() {
        return !winner;
    }

    /** The winner's line leaves its match above the loser's. */
    public boolean isUpper() {
        return winner;
    }
}
