package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import content.ContentItem;
import pager.MainPagerAdapter;

/**
 * The pages of the create-a-competition pager (a NavigationFlowFragment), in the order they are
 * shown: each yes/no page comes just before the page it leads to, which "no" skips
 * (scrollPager(2)); the image page ends the pager at the midpoint screen.
 */
public final class CreationPages {
    private static final Map<String, Supplier<Fragment>> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("CREATE_COMP_NAME", CompetitionNameFragment::newInstance);
        PAGES.put("CREATE_COMP_PUBLIC_PRIVATE", CompetitionPublicPrivateFragment::newInstance);
        PAGES.put("CREATE_COMP_PASSWORD", CompetitionPasswordFragment::newInstance);
        PAGES.put("CREATE_COMP_HAS_FEE", CompetitionHasFeeFragment::newInstance);
        PAGES.put("CREATE_COMP_ENTRY_FEE", CompetitionEntryFeeFragment::newInstance);
        PAGES.put("CREATE_COMP_HAS_PRIZES", CompetitionHasPrizesFragment::newInstance);
        PAGES.put("CREATE_COMP_PRIZES", CompetitionPrizesFragment::newInstance);
        PAGES.put("CREATE_COMP_HAS_WELCOME", CompetitionHasWelcomeFragment::newInstance);
        PAGES.put("CREATE_COMP_WELCOME", CompetitionWelcomeFragment::newInstance);
        PAGES.put("CREATE_COMP_IMAGE", CompetitionImageFragment.Factory::create);
        for (Map.Entry<String, Supplier<Fragment>> page : PAGES.entrySet()) {
            MainPagerAdapter.registerPage(page.getKey(), item -> page.getValue().get());
        }
    }

    private CreationPages() {
    }

    public static List<ContentItem> pages() {
        List<ContentItem> pages = new ArrayList<>();
        for (String type : PAGES.keySet()) {
            pages.add(new ContentItem(type));
        }
        return pages;
    }
}
