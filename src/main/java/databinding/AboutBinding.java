/*
 * Holds the about screen's root scroll view and its six text views, looked up once by id so
 * callers read fields instead of searching the tree. Both inflate overloads create the layout and
 * hand its root to bind, which finds the views and builds the instance; bind also works on a view
 * inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout about.xml, written by hand as the build has no binding generator. */
public final class AboutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the bound view, so a root other than a ScrollView throws
     * ClassCastException.
     */
    @NonNull
    private final android.widget.ScrollView rootView;

    @NonNull
    public final android.widget.TextView versionName;

    @NonNull
    public final android.widget.TextView actionCopyVersion;

    @NonNull
    public final android.widget.TextView supportLink;

    @NonNull
    public final android.widget.TextView contactLink;

    @NonNull
    public final android.widget.TextView privacyPolicy;

    @NonNull
    public final android.widget.TextView TermsOfUse;

    /**
     * Private, so instances come only from bind.
     */
    private AboutBinding(android.widget.ScrollView rootView, android.widget.TextView versionName, android.widget.TextView actionCopyVersion, android.widget.TextView supportLink, android.widget.TextView contactLink, android.widget.TextView privacyPolicy, android.widget.TextView TermsOfUse) {
        this.rootView = rootView;
        this.versionName = versionName;
        this.actionCopyVersion = actionCopyVersion;
        this.supportLink = supportLink;
        this.contactLink = contactLink;
        this.privacyPolicy = privacyPolicy;
        this.TermsOfUse = TermsOfUse;
    }

    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's own layout_ attributes and the view is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, while
        // parent still supplies layout params; the root is added by hand when attachToParent is
        // true and parent exists.
        View root = inflater.inflate(R.layout.about, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // Each view is stored as findViewById returns it, with no check here, so an id absent from
        // the layout leaves that field null.
        android.widget.TextView versionName = rootView.findViewById(R.id.version_name);
        android.widget.TextView actionCopyVersion = rootView.findViewById(R.id.action_copy_version);
        android.widget.TextView supportLink = rootView.findViewById(R.id.support_link);
        android.widget.TextView contactLink = rootView.findViewById(R.id.contact_link);
        android.widget.TextView privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
        android.widget.TextView TermsOfUse = rootView.findViewById(R.id.TermsOfUse);
        return new AboutBinding((android.widget.ScrollView) rootView, versionName, actionCopyVersion, supportLink, contactLink, privacyPolicy, TermsOfUse);
    }
}
