package listitem;

/**
 * A list row that can say whether taps on it do anything at the moment.
 */
public interface ClickableItem {
    boolean isClickable();
}
