package g8;

/**
 * A change asked for while tips are unsaved, held until the user confirms: type 0 a round, 1 a
 * game type, 2 the ladder, 3 a league; from and target are the old and new round, game type or id.
 */
public class PendingAction {
    private final int type;
    private final int from;
    private final int target;
    private boolean handled;

    public PendingAction(int type, int from, int target) {
        this.type = type;
        this.from = from;
        this.target = target;
    }

    public int getType() {
        return type;
    }

    public int getFrom() {
        return from;
    }

    public int getTarget() {
        return target;
    }

    public void markHandled() {
        handled = true;
    }

    public boolean isHandled() {
        return handled;
    }
}
