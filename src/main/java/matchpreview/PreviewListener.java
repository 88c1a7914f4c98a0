package matchpreview;

import model.FormStreaks;

/** Receives a match preview once loaded. */
public interface PreviewListener {
    void onPreviewLoaded(FormStreaks stats);
}
