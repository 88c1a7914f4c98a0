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
 * View binding of layout/toolbar_profile_home, a &lt;merge&gt; layout: its views are inflated
 * straight into the given parent, which is the binding's root.
 */
public final class ToolbarProfileHomeBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView toolbarProfileImage;
    @NonNull
    public final TextView toolbarProfileBadge;

    private ToolbarProfileHomeBinding(@NonNull ViewGroup rootView, @NonNull ImageView toolbarProfileImage,
            @NonNull TextView toolbarProfileBadge) {
        this.rootView = rootView;
        this.toolbarProfileImage = toolbarProfileImage;
        this.toolbarProfileBadge = toolbarProfileBadge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout's views into parent (a merge layout needs one) and binds them. */
    @NonNull
    public static ToolbarProfileHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.toolbar_profile_home, parent);
        return bind(parent);
    }

    /** Binds the views of the layout already inflated into rootView. */
    @NonNull
    public static ToolbarProfileHomeBinding bind(@NonNull View rootView) {
        ImageView toolbarProfileImage = rootView.findViewById(R.id.toolbarProfileImage);
        TextView toolbarProfileBadge = rootView.findViewById(R.id.toolbarProfileBadge);
        if (toolbarProfileImage == null || toolbarProfileBadge == null) {
            String missing = toolbarProfileImage == null ? "toolbarProfileImage" : "toolbarProfileBadge";
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new ToolbarProfileHomeBinding((ViewGroup) rootView, toolbarProfileImage, toolbarProfileBadge);
    }
}
