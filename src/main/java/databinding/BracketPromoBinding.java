/*
 * Gives typed access to the bracket promo layout: a LinearLayout root holding an image, title and
 * description texts and two buttons. Both inflate overloads build the view tree and pass its root
 * to bind, which finds each child by id, throws for any that is absent and builds the instance.
 * bind can also be called on a tree inflated elsewhere.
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
 * View binding of layout/bracket_promo, written by hand as the build has no binding generator;
 * its root is the layout's top view.
 */
public final class BracketPromoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the bound view to LinearLayout, so the layout's top view
     * must be one.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView descriptionView;

    @NonNull
    public final android.widget.Button compactButton;

    @NonNull
    public final android.widget.Button ctaButton;

    /**
     * Private, so every instance comes from bind with all five children found.
     */
    private BracketPromoBinding(android.widget.LinearLayout rootView, android.widget.ImageView imageView, android.widget.TextView titleView, android.widget.TextView descriptionView, android.widget.Button compactButton, android.widget.Button ctaButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.compactButton = compactButton;
        this.ctaButton = ctaButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BracketPromoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored and the view stays
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BracketPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater returns the layout's root rather than
        // parent; parent still supplies layout params, and the root is added by hand only when
        // asked and a parent exists.
        View root = inflater.inflate(R.layout.bracket_promo, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static BracketPromoBinding bind(@NonNull View rootView) {
        android.widget.ImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView == null) {
            // The message names the id through getResourceName; the checks run in field order, so
            // only the first absent view is reported.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
        }
        android.widget.TextView titleView = rootView.findViewById(R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
        }
        android.widget.TextView descriptionView = rootView.findViewById(R.id.descriptionView);
        if (descriptionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.descriptionView));
        }
        android.widget.Button compactButton = rootView.findViewById(R.id.compactButton);
        if (compactButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.compactButton));
        }
        android.widget.Button ctaButton = rootView.findViewById(R.id.ctaButton);
        if (ctaButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ctaButton));
        }
        // The cast needs the bound view itself to be a LinearLayout, not just to contain these
        // children.
        return new BracketPromoBinding((android.widget.LinearLayout) rootView, imageView, titleView, descriptionView, compactButton, ctaButton);
    }
}
