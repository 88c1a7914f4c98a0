package laddermodel;

import java.util.ArrayList;
import java.util.List;

import ladder.LadderItem;

/** A past season in the season picker: its name and id, and its ladders. */
public class SeasonSection {
    public final String name;
    public final int seasonId;
    private List<LadderItem> items;

    public SeasonSection(String name, int seasonId, List<LadderItem> items) {
        this.name = name;
        this.seasonId = seasonId;
        this.items = items != null ? items : new ArrayList<>();
    }

    public List<LadderItem> getItems() {
        return items;
    }

    public void setItems(List<LadderItem> items) {
        this.items = items;
    }
}
