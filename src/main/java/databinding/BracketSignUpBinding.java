/*
 * Gives typed access to the bracket sign-up layout: a LinearLayout root holding a logo image and
 * title and subtitle texts. Both inflate overloads build the tree and pass its root to bind, which
 * finds each child by id, throws NullPointerException naming the first that is absent, and builds
 * the instance.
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
 * View binding of layout/bracket_sign_up, written by hand as the build has no binding generator;
 * its root is the layout's top view.
 */
public final class BracketSignUpBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind fails with ClassCastException for a root of another
     * type.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView logoImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Private: bind is the only caller, and it calls only after all three children are found.
     */
    private BracketSignUpBinding(android.widget.LinearLayout rootView, android.widget.ImageView logoImage, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BracketSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BracketSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's root itself; it is added to parent
        // afterwards only when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.bracket_sign_up, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of the layout already inflated into rootView; a missing required view throws. */
    @NonNull
    public static BracketSignUpBinding bind(@NonNull View rootView) {
        // findViewById searches the whole tree under rootView, so a child may sit at any depth,
        // not only directly under the root.
        android.widget.ImageView logoImage = rootView.findViewById(R.id.logoImage);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.logoImage));
        }
        android.widget.TextView titleText = rootView.findViewById(R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
        }
        android.widget.TextView subtitleText = rootView.findViewById(R.id.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleText));
        }
        return new BracketSignUpBinding((android.widget.LinearLayout) rootView, logoImage, titleText, subtitleText);
    }
}
