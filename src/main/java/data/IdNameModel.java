package data;

/** One entry of a picker list: an id and the name shown for it (a team; id 0 is "no team"). */
public class IdNameModel {
    public final int id;
    public final String name;

    public IdNameModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
