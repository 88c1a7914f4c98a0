package callback;

/**
 * What the rows of the tipping list ask of the screen: open a match preview or a link, and pick
 * or drop a joker.
 */
public interface TippingCallbacks {

    /** Opens the preview of the match at this list index. */
    void onMatchPreviewClick(int index);

    void openUrl(String url);

    void onJokerChecked(int jokerId, boolean checked);
}
