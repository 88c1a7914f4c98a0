/*
 * Gives typed access to the bracket team layout, a merge layout whose flag and check images and
 * name, score, margin and price texts go straight into a caller's ViewGroup. inflate adds those
 * views to the parent and binds the parent itself, so the binding's root is the caller's group,
 * not a view of its own. bind finds all six children by id and throws NullPointerException naming
 * the first that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding of layout/bracket_team, written by hand as the build has no binding generator;
 * a &lt;merge&gt; layout: its views are inflated straight into the given parent, which is the binding's root.
 */
public final class BracketTeamBinding implements ViewBinding {
    /**
     * The parent the merge views were inflated into; bind casts to ViewGroup, so a plain View
     * passed to bind throws ClassCastException.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final android.widget.ImageView flagView;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView scoreView;

    @NonNull
    public final android.widget.TextView marginView;

    @NonNull
    public final android.widget.TextView priceView;

    @NonNull
    public final android.widget.ImageView checkView;

    /**
     * Private, so instances come only from bind once every child is found.
     */
    private BracketTeamBinding(ViewGroup rootView, android.widget.ImageView flagView, android.widget.TextView nameView, android.widget.TextView scoreView, android.widget.TextView marginView, android.widget.TextView priceView, android.widget.ImageView checkView) {
        this.rootView = rootView;
        this.flagView = flagView;
        this.nameView = nameView;
        this.scoreView = scoreView;
        this.marginView = marginView;
        this.priceView = priceView;
        this.checkView = checkView;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /** Inflates the layout's views into parent (a merge layout needs one) and binds them. */
    @NonNull
    public static BracketTeamBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout can't be inflated without a parent, so a null one is rejected at once
        // with a message naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, which a merge layout requires, and returns
        // parent, so its result is not kept.
        inflater.inflate(R.layout.bracket_team, parent);
        // bind searches all of parent, so each of these ids should appear once in it; with
        // duplicates, the first match found is the one bound.
        return bind(parent);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static BracketTeamBinding bind(@NonNull View rootView) {
        // The checks run in field order, from flagView to checkView, and stop at the first absent
        // view.
        android.widget.ImageView flagView = rootView.findViewById(R.id.flagView);
        if (flagView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flagView));
        }
        android.widget.TextView nameView = rootView.findViewById(R.id.nameView);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameView));
        }
        android.widget.TextView scoreView = rootView.findViewById(R.id.scoreView);
        if (scoreView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scoreView));
        }
        android.widget.TextView marginView = rootView.findViewById(R.id.marginView);
        if (marginView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.marginView));
        }
        android.widget.TextView priceView = rootView.findViewById(R.id.priceView);
        if (priceView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceView));
        }
        android.widget.ImageView checkView = rootView.findViewById(R.id.checkView);
        if (checkView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkView));
        }
        return new BracketTeamBinding((ViewGroup) rootView, flagView, nameView, scoreView, marginView, priceView, checkView);
    }
}
