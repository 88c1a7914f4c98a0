package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** A list's item animator: rows changing in place are not cross-faded, so they do not flicker. */
public class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
