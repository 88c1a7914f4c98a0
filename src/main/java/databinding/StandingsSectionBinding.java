/*
 * Binds the standings section layout, whose root is itself a TextView with no children. inflate is
 * the only way in; it returns a binding whose getRoot is that TextView, so callers set the text on
 * the root directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout standings_section.xml (a division's title row), written by hand. */
public final class StandingsSectionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private StandingsSectionBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static StandingsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast happens straight after inflation and before any attach, so a layout whose top
        // element is not a TextView throws before anything is added to parent.
        TextView root = (TextView) inflater.inflate(R.layout.standings_section, parent, false);
        if (attachToParent && parent != null) {
            // The view is attached only when attachToParent is true and parent is non-null.
            parent.addView(root);
        }
        return new StandingsSectionBinding(root);
    }
}
