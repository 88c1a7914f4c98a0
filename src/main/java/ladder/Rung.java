package ladder;

/**
 * One rung of a ladder: whose it is.
 */
public class Rung {
    public User user = new User();

    /** The user on a rung; isCurrentUser marks the signed-in user. */
    public static class User {
        public int id;
        public boolean isCurrentUser;
    }
}
