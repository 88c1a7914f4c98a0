package model;

/** Where a match is played: its id (0 when not known), name and picture. */
public class Stadium {
    public int id;
    public String name;
    public String imageUrl;

    @Override
    public String toString() {
        return name;
    }
}
