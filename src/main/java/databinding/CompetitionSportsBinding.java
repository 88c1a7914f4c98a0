/*
 * Inflates the competition sports layout and holds its toolbar, competition name text and list. It
 * has no bind method: inflate does the three lookups itself, so an already inflated view cannot be
 * wrapped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout competition_sports.xml, written by hand as the build has no binding generator. */
public final class CompetitionSportsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar dialogToolbar;

    @NonNull
    public final TextView competitionName;

    @NonNull
    public final RecyclerView recyclerView;

    private CompetitionSportsBinding(LinearLayout rootView, Toolbar dialogToolbar, TextView competitionName, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.dialogToolbar = dialogToolbar;
        this.competitionName = competitionName;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompetitionSportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the result is the layout root, which the constructor call casts to
        // LinearLayout; the root joins parent only through the explicit addView.
        View root = inflater.inflate(R.layout.competition_sports, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Each generic findViewById call takes its type from the matching constructor parameter,
        // so a view of the wrong type surfaces as ClassCastException here.
        return new CompetitionSportsBinding((LinearLayout) root, root.findViewById(R.id.dialog_toolbar),
                root.findViewById(R.id.competition_name), root.findViewById(R.id.recyclerView));
    }
}
