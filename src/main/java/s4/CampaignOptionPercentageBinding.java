/*
 * Holds the views of a merge layout that shows two percentage labels around a progress bar.
 * inflate adds the layout's children straight into the given parent. bind finds the container,
 * both labels and the bar under that parent, and throws if any of them is missing. The parent
 * itself becomes the root, so the binding has no top view of its own.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding of layout/campaign_option_percentage, written by hand as the build has no binding generator;
 * a &lt;merge&gt; layout: its views are inflated straight into the given parent, which is the binding's root.
 */
public final class CampaignOptionPercentageBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final android.widget.LinearLayout percentageContainer;

    @NonNull
    public final android.widget.TextView leftPercentageText;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView rightPercentageText;

    private CampaignOptionPercentageBinding(ViewGroup rootView, android.widget.LinearLayout percentageContainer, android.widget.TextView leftPercentageText, android.widget.ProgressBar progressBar, android.widget.TextView rightPercentageText) {
        this.rootView = rootView;
        this.percentageContainer = percentageContainer;
        this.leftPercentageText = leftPercentageText;
        this.progressBar = progressBar;
        this.rightPercentageText = rightPercentageText;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        // Returns the parent passed to inflate or bind; it belongs to the caller, not to this
        // binding.
        return rootView;
    }

    /** Inflates the layout's views into parent (a merge layout needs one) and binds them. */
    @NonNull
    public static CampaignOptionPercentageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check fails here with a clear message, since a merge layout cannot be inflated
        // without a parent to merge into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, which a merge layout requires; the view it
        // returns is the parent, so the parent is what bind receives.
        inflater.inflate(R.layout.campaign_option_percentage, parent);
        return bind(parent);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static CampaignOptionPercentageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn, and the first one absent throws with its
        // resource name before any binding object is made.
        android.widget.LinearLayout percentageContainer = rootView.findViewById(R.id.percentageContainer);
        if (percentageContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.percentageContainer));
        }
        android.widget.TextView leftPercentageText = rootView.findViewById(R.id.leftPercentageText);
        if (leftPercentageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.leftPercentageText));
        }
        android.widget.ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
        }
        android.widget.TextView rightPercentageText = rootView.findViewById(R.id.rightPercentageText);
        if (rightPercentageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rightPercentageText));
        }
        // The root is cast to ViewGroup, not to a specific layout, because the parent the views
        // were merged into can be any container.
        return new CampaignOptionPercentageBinding((ViewGroup) rootView, percentageContainer, leftPercentageText, progressBar, rightPercentageText);
    }
}
