package display;

/** Told whether the picture upload went through (true) or not. */
public interface OddsCallbacks {
    void onImageUploaded(boolean imageUploaded);
}
