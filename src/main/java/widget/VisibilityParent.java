package widget;

import android.view.View;

/** A container that may hide a child from view (e.g. a panel slid away) while it stays laid out. */
public interface VisibilityParent {
    boolean isChildVisible(View child);
}
