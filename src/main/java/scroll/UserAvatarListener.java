package scroll;

/** A view that shows or hides its avatar as the who-tipped-what columns scroll sideways. */
public interface UserAvatarListener {
    void showUserAvatar(boolean visible);
}
