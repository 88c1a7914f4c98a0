/*
 * Binds the find-out-more layout, a FrameLayout root holding a Brightcove video view that is found
 * by id. inflate creates the view tree and passes it to bind, which is also the entry point for a
 * tree inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout find_out_more.xml, written by hand as the build has no binding generator. */
public final class FindOutMoreBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.brightcove.player.view.BrightcoveVideoView brightcoveVideoView;

    private FindOutMoreBinding(android.widget.FrameLayout rootView, com.brightcove.player.view.BrightcoveVideoView brightcoveVideoView) {
        this.rootView = rootView;
        this.brightcoveVideoView = brightcoveVideoView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindOutMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // In this single-argument form there is no parent, so the root is neither attached nor
        // given layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindOutMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, so the view joins the parent only through the
        // addView below, and only when a parent exists.
        View root = inflater.inflate(R.layout.find_out_more, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindOutMoreBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree, so the video view may sit at any depth under
        // the root; an id that is absent yields null.
        com.brightcove.player.view.BrightcoveVideoView brightcoveVideoView = rootView.findViewById(R.id.brightcove_video_view);
        // The cast requires a FrameLayout at the top of the layout; any other root throws
        // ClassCastException.
        return new FindOutMoreBinding((android.widget.FrameLayout) rootView, brightcoveVideoView);
    }
}
