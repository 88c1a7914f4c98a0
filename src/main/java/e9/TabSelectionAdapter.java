package e9;

import com.google.android.material.tabs.TabLayout;

/** A tab listener whose callbacks do nothing until a subclass overrides them. */
public abstract class TabSelectionAdapter implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
