package ladderview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

import scroll.OffsetProvider;
import scroll.UserAvatarListener;

/**
 * Scrolls the who-tipped-what columns together: when one attached list is scrolled sideways,
 * every other one is put at the same offset, and each listener hears whether the columns are at
 * their start (where the avatars show). Row lists are attached again as rows are recycled.
 */
public class ScrollSyncHelper implements OffsetProvider {
    private final Map<RecyclerView, UserAvatarListener> lists = new WeakHashMap<>();
    private int scrolled;
    private boolean syncing;

    private final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncing || dx == 0) {
                return;
            }
            boolean wasAtStart = isAvatarVisible();
            scrolled = recyclerView.computeHorizontalScrollOffset();
            syncing = true;
            for (Map.Entry<RecyclerView, UserAvatarListener> list : lists.entrySet()) {
                if (list.getKey() != recyclerView && list.getKey().getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) list.getKey().getLayoutManager()).scrollToPositionWithOffset(0, getOffset());
                }
            }
            syncing = false;
            if (wasAtStart != isAvatarVisible()) {
                for (UserAvatarListener avatarListener : lists.values()) {
                    avatarListener.showUserAvatar(isAvatarVisible());
                }
            }
        }
    };

    @Override
    public void attach(RecyclerView recyclerView, UserAvatarListener avatarListener) {
        if (!lists.containsKey(recyclerView)) {
            recyclerView.addOnScrollListener(listener);
        }
        lists.put(recyclerView, avatarListener);
    }

    @Override
    public void detach() {
        for (RecyclerView recyclerView : lists.keySet()) {
            recyclerView.removeOnScrollListener(listener);
        }
        lists.clear();
    }

    @Override
    public int getOffset() {
        return -scrolled;
    }

    @Override
    public boolean isAvatarVisible() {
        return scrolled == 0;
    }
}
