/*
 * Builds each tutorial page from one layout. The title and message come from the same index of two
 * string arrays, and a button calls TutorialNavigation.nextPage. The pager adds and removes these
 * views itself, and each page view serves as its own key object.
 */
package pager;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvolin.footytips.R;

/**
 * The tutorial's pages, one per entry of the tutorial_titles and tutorial_messages arrays; each
 * page's button moves the tutorial on, the last one reads as the way out.
 */
public class TutorialPagerAdapter extends PagerAdapter {
    /** The number of entries in tutorial_titles and tutorial_messages. */
    private static final int PAGE_COUNT = 3;

    private final TutorialNavigation navigation;

    public TutorialPagerAdapter(TutorialNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because addView below attaches the page once its texts and
        // button are set.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.list_item_tutorial_page, container, false);
        Resources resources = container.getResources();
        ((TextView) page.findViewById(R.id.tutorial_page_title)).setText(resources.getStringArray(R.array.tutorial_titles)[position]);
        ((TextView) page.findViewById(R.id.tutorial_page_message)).setText(resources.getStringArray(R.array.tutorial_messages)[position]);
        Button next = page.findViewById(R.id.tutorial_page_next);
        // Only the last position, 2 when there are three pages, gets the done label; the others
        // read next.
        next.setText(position == getCount() - 1 ? R.string.tutorial_done : R.string.tutorial_next);
        next.setOnClickListener(view -> navigation.nextPage());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Compared by identity, because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
