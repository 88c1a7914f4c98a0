package items;

/** One part of a match preview, by type: "form", "headToHead", "stats" or "wagering". */
public class PreviewItem {
    public final String type;

    public PreviewItem(String type) {
        this.type = type;
    }
}
