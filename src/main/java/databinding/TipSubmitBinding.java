/*
 * Binds the tip submission layout: a LinearLayout root with a toolbar, a progress bar, a success
 * image, two text views, an inner LinearLayout, a continue button, two frame containers, a
 * BracketPromoWidget and an AdManagerAdView. Both inflate overloads end in bind. bind looks up the
 * eleven children in field order and throws on the first one it cannot find, so a successful
 * binding never holds a null view. The constructor then stores each reference once. Showing or
 * hiding these views is left to callers.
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
 * View binding of layout/tip_submit, written by hand as the build has no binding generator;
 * its root is the layout's top view.
 */
public final class TipSubmitBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar progressView;

    @NonNull
    public final android.widget.ImageView successImage;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView statusText;

    /**
     * A LinearLayout found by id at or beneath the root, held in a field separate from rootView.
     */
    @NonNull
    public final android.widget.LinearLayout rootContainer;

    @NonNull
    public final android.widget.Button continueButton;

    @NonNull
    public final android.widget.FrameLayout promoContainer;

    /**
     * Found by its own id separately from promo; bind checks each of the two lookups on its own.
     */
    @NonNull
    public final android.widget.FrameLayout bracketPromoView;

    @NonNull
    public final com.dorvolin.footytips.presentation.brackets.view.widget.BracketPromoWidget promo;

    @NonNull
    public final com.google.android.gms.ads.admanager.AdManagerAdView adView;

    /**
     * Private, so instances come only from bind, after every view has passed its null check.
     */
    private TipSubmitBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.ProgressBar progressView, android.widget.ImageView successImage, android.widget.TextView title, android.widget.TextView statusText, android.widget.LinearLayout rootContainer, android.widget.Button continueButton, android.widget.FrameLayout promoContainer, android.widget.FrameLayout bracketPromoView, com.dorvolin.footytips.presentation.brackets.view.widget.BracketPromoWidget promo, com.google.android.gms.ads.admanager.AdManagerAdView adView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressView = progressView;
        this.successImage = successImage;
        this.title = title;
        this.statusText = statusText;
        this.rootContainer = rootContainer;
        this.continueButton = continueButton;
        this.promoContainer = promoContainer;
        this.bracketPromoView = bracketPromoView;
        this.promo = promo;
        this.adView = adView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root keeps no layout params from the XML and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params. The addView below attaches the root when
        // attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.tip_submit, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static TipSubmitBinding bind(@NonNull View rootView) {
        // findViewById returns null when no view under the root has the id, and the check below
        // turns that into an immediate exception. The assignment also casts, so a view of the
        // wrong class throws ClassCastException before the null check is reached.
        androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName puts the full resource name in the message, in package:type/entry
            // form. The entry here is id/toolbar, so the missing view is named even though only
            // the numeric id is known.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        android.widget.ProgressBar progressView = rootView.findViewById(R.id.progressView);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressView));
        }
        android.widget.ImageView successImage = rootView.findViewById(R.id.successImage);
        if (successImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.successImage));
        }
        android.widget.TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        android.widget.TextView statusText = rootView.findViewById(R.id.statusText);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusText));
        }
        // Checked like every lookup here. If the root itself has this id, findViewById returns the
        // root, so rootContainer and rootView may refer to one view.
        android.widget.LinearLayout rootContainer = rootView.findViewById(R.id.rootContainer);
        if (rootContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rootContainer));
        }
        android.widget.Button continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
        }
        android.widget.FrameLayout promoContainer = rootView.findViewById(R.id.promoContainer);
        if (promoContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promoContainer));
        }
        // The checks run in field order, so when several views are missing only the first,
        // counting from toolbar, is named in the exception.
        android.widget.FrameLayout bracketPromoView = rootView.findViewById(R.id.bracketPromoView);
        if (bracketPromoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bracketPromoView));
        }
        // Must be a BracketPromoWidget; the checks here guard only against absence, and the type
        // is enforced by the cast.
        com.dorvolin.footytips.presentation.brackets.view.widget.BracketPromoWidget promo = rootView.findViewById(R.id.promo);
        if (promo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promo));
        }
        // The last check. Reaching the constructor below means all eleven children were found.
        com.google.android.gms.ads.admanager.AdManagerAdView adView = rootView.findViewById(R.id.adView);
        if (adView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adView));
        }
        // The root is cast to LinearLayout, so tip_submit's top element must be one. Arguments
        // follow the constructor's parameter order.
        return new TipSubmitBinding((android.widget.LinearLayout) rootView, toolbar, progressView, successImage, title, statusText, rootContainer, continueButton, promoContainer, bracketPromoView, promo, adView);
    }
}
