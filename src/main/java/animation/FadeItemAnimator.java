package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Rows fade in and out; a row changing in place (a delete confirmation) cross-fades quickly. */
public class FadeItemAnimator extends DefaultItemAnimator {
    public FadeItemAnimator() {
        setChangeDuration(150);
    }
}
