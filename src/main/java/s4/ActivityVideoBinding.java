/*
 * Holds the views of the video screen layout. The inflate overloads inflate the layout and pass
 * its root to bind, which looks up the toolbar, the title and the content frame by ID. It keeps
 * them with the root LinearLayout, so callers reach the views as fields without searching again.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout activity_video.xml, written by hand as the build has no binding generator. */
public final class ActivityVideoBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.FrameLayout baseFrameLayout;

    private ActivityVideoBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbarView, android.widget.TextView titleText, android.widget.FrameLayout baseFrameLayout) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.titleText = titleText;
        this.baseFrameLayout = baseFrameLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no parent to be turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root itself is returned; if attaching is asked for
        // and a parent is given, the root is added afterwards.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        androidx.appcompat.widget.Toolbar toolbarView = rootView.findViewById(R.id.toolbarView);
        android.widget.TextView titleText = rootView.findViewById(R.id.titleText);
        android.widget.FrameLayout baseFrameLayout = rootView.findViewById(R.id.baseFrameLayout);
        // The cast needs the layout's top view to be a LinearLayout; otherwise a
        // ClassCastException follows.
        return new ActivityVideoBinding((android.widget.LinearLayout) rootView, toolbarView, titleText, baseFrameLayout);
    }
}
