package scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the who-tipped-what columns of the heading and of every row scrolled together: attached
 * lists follow each other's sideways scrolling, and the listener of each learns whether the
 * avatars have room (the columns are at their start).
 */
public interface OffsetProvider {
    void attach(RecyclerView recyclerView, UserAvatarListener listener);

    /** Lets go of every attached list. */
    void detach();

    /** The offset of the first column, for a list that joins: 0 at the start, negative once scrolled. */
    int getOffset();

    /** Whether the columns are at their start, where the avatars show. */
    boolean isAvatarVisible();
}
