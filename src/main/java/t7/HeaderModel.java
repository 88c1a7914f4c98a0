package t7;

/**
 * A header row in a list of competitions: the title it shows (its toString) and whether it heads
 * the site ladder rather than a competition.
 */
public class HeaderModel {
    private final String title;
    private final boolean ladder;

    public HeaderModel(String title, boolean ladder) {
        this.title = title;
        this.ladder = ladder;
    }

    public boolean isLadder() {
        return ladder;
    }

    @Override
    public String toString() {
        return title == null ? "" : title;
    }
}
