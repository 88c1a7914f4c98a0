package bracketmodel;

/**
 * Where a match's winner or loser moves on to: the index of the target match and its side there
 * (0 home, 1 away).
 */
public class SlotReference {
    private final int targetMatchIndex;
    private final int position;

    public SlotReference(int targetMatchIndex, int position) {
        this.targetMatchIndex = targetMatchIndex;
        this.position = position;
    }

    public int targetMatchIndex() {
        return targetMatchIndex;
    }

    public int position() {
        return position;
    }
}
