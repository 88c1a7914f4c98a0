/*
 * Binds a merge layout whose views live directly in a caller-supplied parent. inflate adds the
 * layout's children to that parent and then binds the parent itself. bind fails with a
 * NullPointerException that names the first missing view, so a layout mismatch shows up at bind
 * time rather than at first use.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding of layout/toolbar_profile_widget, a &lt;merge&gt; layout: its views are inflated
 * straight into the given parent, which is the binding's root.
 */
public final class ToolbarProfileWidgetBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView toolbarProfileContextLabel;
    @NonNull
    public final ImageView toolbarProfileImageView;
    @NonNull
    public final TextView toolbarProfileNameView;
    @NonNull
    public final TextView toolbarProfileBadgeView;

    private ToolbarProfileWidgetBinding(@NonNull ViewGroup rootView, @NonNull TextView toolbarProfileContextLabel,
            @NonNull ImageView toolbarProfileImageView, @NonNull TextView toolbarProfileNameView,
            @NonNull TextView toolbarProfileBadgeView) {
        this.rootView = rootView;
        this.toolbarProfileContextLabel = toolbarProfileContextLabel;
        this.toolbarProfileImageView = toolbarProfileImageView;
        this.toolbarProfileNameView = toolbarProfileNameView;
        this.toolbarProfileBadgeView = toolbarProfileBadgeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout's views into parent (a merge layout needs one) and binds them. */
    @NonNull
    public static ToolbarProfileWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time; this check fails early with the
        // parameter's name before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the children to parent, which a merge layout requires,
        // because it has no root of its own.
        inflater.inflate(R.layout.toolbar_profile_widget, parent);
        // The lookups search all of parent, so a view with the same id elsewhere in parent would
        // be found instead if it comes first.
        return bind(parent);
    }

    /** Binds the views of the layout already inflated into rootView. */
    @NonNull
    public static ToolbarProfileWidgetBinding bind(@NonNull View rootView) {
        // The calls run in this order, so when several views are missing, the exception names the
        // first one in this sequence.
        TextView contextLabel = required(rootView, R.id.toolbarProfileContextLabel, "toolbarProfileContextLabel");
        ImageView imageView = required(rootView, R.id.toolbarProfileImageView, "toolbarProfileImageView");
        TextView nameView = required(rootView, R.id.toolbarProfileNameView, "toolbarProfileNameView");
        TextView badgeView = required(rootView, R.id.toolbarProfileBadgeView, "toolbarProfileBadgeView");
        return new ToolbarProfileWidgetBinding((ViewGroup) rootView, contextLabel, imageView, nameView, badgeView);
    }

    /**
     * T is inferred from the assignment at each call, so a view of the wrong class fails with
     * ClassCastException in bind, not inside this method.
     */
    private static <T extends View> T required(View rootView, int id, String name) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
