package g8;

import java.util.ArrayList;
import java.util.List;

import model.ColumnHeading;
import model.StandingEntry;

/**
 * A league table as the standings panel shows it: title, or a message in its place; its columns
 * (collapsibleIds: the columns that give way on a narrow screen, first to go first), divisions
 * (sections) and rows, and how odds are shown.
 */
public class SportsAdapter {
    public String title;
    public String message;
    public List<ColumnHeading> columns = new ArrayList<>();
    public List<Integer> collapsibleIds = new ArrayList<>();
    public List<Section> sections = new ArrayList<>();
    public List<StandingEntry> entries = new ArrayList<>();
    public BracketHighlight style;

    /** A division: its name and the group id of its rows. */
    public static class Section {
        public final String title;
        public final int groupId;

        public Section(String title, int groupId) {
            this.title = title;
            this.groupId = groupId;
        }
    }
}
