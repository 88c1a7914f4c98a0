package g8;

/** A campaign's popup, shown once per campaign while it is active. */
public class PopupModel {
    private final int id;
    private final boolean active;
    public final String title;
    public final String message;

    public PopupModel(int id, boolean active, String title, String message) {
        this.id = id;
        this.active = active;
        this.title = title;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }
}
