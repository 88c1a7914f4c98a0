/*
 * Wraps the editorial layout, whose only exposed child is a WebView under a FrameLayout root. Both
 * inflate overloads end in bind, which does the one lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout dashboard_editorial.xml, written by hand as the build has no binding generator. */
public final class DashboardEditorialBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.webkit.WebView webView;

    private DashboardEditorialBinding(android.widget.FrameLayout rootView, android.webkit.WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardEditorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent inflates the root unattached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardEditorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the FrameLayout root instead of parent, which the cast
        // in bind requires; addView attaches it afterwards if asked.
        View root = inflater.inflate(R.layout.dashboard_editorial, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardEditorialBinding bind(@NonNull View rootView) {
        android.webkit.WebView webView = rootView.findViewById(R.id.webView);
        // This root is cast to FrameLayout, so a root of any other type, a LinearLayout included,
        // throws ClassCastException.
        return new DashboardEditorialBinding((android.widget.FrameLayout) rootView, webView);
    }
}
