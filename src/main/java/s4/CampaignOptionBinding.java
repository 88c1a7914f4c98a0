package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding of layout/campaign_option, written by hand as the build has no binding generator;
 * a &lt;merge&gt; layout: its views are inflated straight into the given parent, which is the binding's root.
 */
public final class CampaignOptionBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @Nullable
    public final com.dorvolin.footytips.presentation.view.PivotImageView backgroundImage;

    @NonNull
    public final android.widget.ImageView optionImage;

    private CampaignOptionBinding(ViewGroup rootView, com.dorvolin.footytips.presentation.view.PivotImageView backgroundImage, android.widget.ImageView optionImage) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.optionImage = optionImage;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /** Inflates the layout's views into parent (a merge layout needs one) and binds them. */
    @NonNull
    public static CampaignOptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.campaign_option, parent);
        return bind(parent);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static CampaignOptionBinding bind(@NonNull View rootView) {
        com.dorvolin.footytips.presentation.view.PivotImageView backgroundImage = rootView.findViewById(R.id.backgroundImage);
        android.widget.ImageView optionImage = rootView.findViewById(R.id.optionImage);
        if (optionImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.optionImage));
        }
        return new CampaignOptionBinding((ViewGroup) rootView, backgroundImage, optionImage);
    }
}
