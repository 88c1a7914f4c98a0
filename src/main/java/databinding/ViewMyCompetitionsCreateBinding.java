/*
 * Gives typed access to the create competition layout: a LinearLayout root holding one label.
 * Either inflate overload creates the layout and hands its root to bind, which looks up the label
 * by id and keeps both.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout view_my_competitions_create.xml, written by hand as the build has no binding generator. */
public final class ViewMyCompetitionsCreateBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView createCompetitionLabel;

    private ViewMyCompetitionsCreateBinding(android.widget.LinearLayout rootView, android.widget.TextView createCompetitionLabel) {
        this.rootView = rootView;
        this.createCompetitionLabel = createCompetitionLabel;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyCompetitionsCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyCompetitionsCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the layout's own root because attachToRoot is false. The root is added
        // to the parent only on request and when a parent exists.
        View root = inflater.inflate(R.layout.view_my_competitions_create, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyCompetitionsCreateBinding bind(@NonNull View rootView) {
        // The label is kept as found, without a null check.
        android.widget.TextView createCompetitionLabel = rootView.findViewById(R.id.createCompetitionLabel);
        return new ViewMyCompetitionsCreateBinding((android.widget.LinearLayout) rootView, createCompetitionLabel);
    }
}
