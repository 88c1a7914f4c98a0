/*
 * Gives typed access to the comment user header layout, a LinearLayout holding a user image, a
 * title and a user name. Either inflate overload creates the layout and passes its root to bind,
 * which looks up the three views by id and stores them with the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout view_comment_user_header.xml, written by hand as the build has no binding generator. */
public final class ViewCommentUserHeaderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView userImageView;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView userNameView;

    private ViewCommentUserHeaderBinding(android.widget.LinearLayout rootView, android.widget.ImageView userImageView, android.widget.TextView titleView, android.widget.TextView userNameView) {
        this.rootView = rootView;
        this.userImageView = userImageView;
        this.titleView = titleView;
        this.userNameView = userNameView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommentUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the new root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommentUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is the layout's root. It joins the parent only
        // when attachToParent is true and the parent is not null.
        View root = inflater.inflate(R.layout.view_comment_user_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommentUserHeaderBinding bind(@NonNull View rootView) {
        // These lookups are stored as found, with no null check, and the root cast requires a
        // LinearLayout.
        android.widget.ImageView userImageView = rootView.findViewById(R.id.userImageView);
        android.widget.TextView titleView = rootView.findViewById(R.id.titleView);
        android.widget.TextView userNameView = rootView.findViewById(R.id.userNameView);
        return new ViewCommentUserHeaderBinding((android.widget.LinearLayout) rootView, userImageView, titleView, userNameView);
    }
}
