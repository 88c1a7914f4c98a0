package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import content.ContentItem;

/**
 * Pager adapter of BaseNavigationPagerFragment: one fragment per ContentItem, made by the page
 * factory registered for the item's type. With looping on (and any page) the pages are
 * padded at both ends, as NonTouchLoopingViewPager expects: slot 0 shows the last page and the
 * last slot shows the first page.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /** Makes the fragment of one page. */
    public interface PageFactory {
        @NonNull
        Fragment create(@NonNull ContentItem item);
    }

    private static final Map<String, PageFactory> FACTORIES = new HashMap<>();

    /**
     * Registers the screen shown for pages of the given type (e.g. "PAGER_DASHBOARD"). A page whose
     * type has no factory shows an empty fragment.
     */
    public static void registerPage(@NonNull String type, @NonNull PageFactory factory) {
        synchronized (FACTORIES) {
            FACTORIES.put(type, factory);
        }
    }

    private final List<ContentItem> pages = new ArrayList<>();
    private final boolean looping;

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull List<ContentItem> pages, boolean looping) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages.addAll(pages);
        this.looping = looping;
    }

    /** Replaces the pages (a copy is kept) and rebuilds the pager's fragments. */
    public void setPages(@NonNull List<ContentItem> pages) {
        this.pages.clear();
        this.pages.addAll(pages);
        notifyDataSetChanged();
    }

    private boolean isPadded() {
        return looping && !pages.isEmpty();
    }

    /** The page shown at an adapter position. */
    @NonNull
    public ContentItem getPage(int position) {
        if (!isPadded()) {
            return pages.get(position);
        }
        if (position == 0) {
            return pages.get(pages.size() - 1);
        }
        if (position == pages.size() + 1) {
            return pages.get(0);
        }
        return pages.get(position - 1);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ContentItem item = getPage(position);
        PageFactory factory;
        synchronized (FACTORIES) {
            factory = FACTORIES.get(item.getType());
        }
        return factory != null ? factory.create(item) : new Fragment();
    }

    @Override
    public int getCount() {
        return isPadded() ? pages.size() + 2 : pages.size();
    }

    /** Pages can change in place, so every fragment is rebuilt on a change. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
