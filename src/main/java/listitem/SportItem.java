package listitem;

/** One entry of the sport picker: a league's slug and the name shown for it. */
public class SportItem {
    public final String slug;
    public final String name;

    public SportItem(String slug, String name) {
        this.slug = slug;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
