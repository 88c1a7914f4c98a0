package scrollsync;

import scroll.UserAvatarListener;

/** The ladder screen as its scroll sync and its refresh see it. */
public interface LadderCallbacks extends UserAvatarListener {
    void onRefresh();
}
