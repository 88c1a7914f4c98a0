/*
 * Wraps the competition search screen: a text field for the query, a close button, a subheading
 * and a results list, all held as fields after one lookup each. Both inflate overloads end in
 * bind, which fills the private constructor; nothing else is stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout competition_search.xml, written by hand as the build has no binding generator. */
public final class CompetitionSearchBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText searchView;

    @NonNull
    public final android.widget.ImageButton actionClose;

    @NonNull
    public final android.widget.TextView searchSubheading;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private CompetitionSearchBinding(android.widget.LinearLayout rootView, android.widget.EditText searchView, android.widget.ImageButton actionClose, android.widget.TextView searchSubheading, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.actionClose = actionClose;
        this.searchSubheading = searchSubheading;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompetitionSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompetitionSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root, not parent, as the
        // LinearLayout cast in bind needs; addView does the attaching on request.
        View root = inflater.inflate(R.layout.competition_search, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompetitionSearchBinding bind(@NonNull View rootView) {
        // searchView is typed as an EditText, not a SearchView widget, despite its name.
        android.widget.EditText searchView = rootView.findViewById(R.id.searchView);
        // The ids mix styles, searchView and recyclerView in camel case and action_close and
        // search_subheading with underscores, and each must match the layout exactly.
        android.widget.ImageButton actionClose = rootView.findViewById(R.id.action_close);
        android.widget.TextView searchSubheading = rootView.findViewById(R.id.search_subheading);
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // ClassCastException results if rootView is not a LinearLayout.
        return new CompetitionSearchBinding((android.widget.LinearLayout) rootView, searchView, actionClose, searchSubheading, recyclerView);
    }
}
