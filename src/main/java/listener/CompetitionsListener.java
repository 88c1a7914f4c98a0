package listener;

import java.util.List;

import paging.CompetitionItem;

/**
 * Hears the user's competitions as list items, and asks for them again after a change such as
 * leaving one.
 */
public interface CompetitionsListener {
    void onCompetitionsChanged(List<CompetitionItem> data);

    void onRefresh();
}
