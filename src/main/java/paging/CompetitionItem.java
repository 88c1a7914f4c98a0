package paging;

import java.util.Objects;

/**
 * One of the user's competitions as a plain list item: its id and name.
 */
public class CompetitionItem {
    public final int id;
    public final String name;

    public CompetitionItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof CompetitionItem)) { return false; }
        CompetitionItem that = (CompetitionItem) o;
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
