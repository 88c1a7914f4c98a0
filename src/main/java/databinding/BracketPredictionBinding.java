package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding of layout/bracket_prediction, written by hand as the build has no binding generator;
 * a &lt;merge&gt; layout: its views are inflated straight into the given parent, which is the binding's root.
 */
public final class BracketPredictionBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView pointsView;

    private BracketPredictionBinding(ViewGroup rootView, android.widget.ImageView iconView, android.widget.TextView nameView, android.widget.TextView pointsView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.pointsView = pointsView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /** Inflates the layout's views into parent (a merge layout needs one) and binds them. */
    @NonNull
    public static BracketPredictionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.bracket_prediction, parent);
        return bind(parent);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static BracketPredictionBinding bind(@NonNull View rootView) {
        android.widget.ImageView iconView = rootView.findViewById(R.id.iconView);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iconView));
        }
        android.widget.TextView nameView = rootView.findViewById(R.id.nameView);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameView));
        }
        android.widget.TextView pointsView = rootView.findViewById(R.id.pointsView);
        if (pointsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointsView));
        }
        return new BracketPredictionBinding((ViewGroup) rootView, iconView, nameView, pointsView);
    }
}
