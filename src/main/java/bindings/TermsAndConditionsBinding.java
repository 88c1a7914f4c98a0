/*
 * Binds the terms-and-conditions layout. inflate builds the views and can add the root to a
 * parent, then bind finds the close button, the terms text and the accept button under that root
 * and keeps all four together. The root must be a LinearLayout, because bind casts it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout terms_and_conditions.xml, written by hand as the build has no binding generator. */
public final class TermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageButton actionClose;

    @NonNull
    public final android.widget.TextView termsText;

    @NonNull
    public final android.widget.Button actionAccept;

    private TermsAndConditionsBinding(android.widget.LinearLayout rootView, android.widget.ImageButton actionClose, android.widget.TextView termsText, android.widget.Button actionAccept) {
        this.rootView = rootView;
        this.actionClose = actionClose;
        this.termsText = termsText;
        this.actionAccept = actionAccept;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not added to any
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added afterwards because inflate
        // then returns the layout's own root rather than the parent, so bind always gets the
        // LinearLayout.
        View root = inflater.inflate(R.layout.terms_and_conditions, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsAndConditionsBinding bind(@NonNull View rootView) {
        // Each lookup searches the whole tree under rootView, so all three ids must be present in
        // the layout.
        android.widget.ImageButton actionClose = rootView.findViewById(R.id.action_close);
        android.widget.TextView termsText = rootView.findViewById(R.id.terms_text);
        android.widget.Button actionAccept = rootView.findViewById(R.id.action_accept);
        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new TermsAndConditionsBinding((android.widget.LinearLayout) rootView, actionClose, termsText, actionAccept);
    }
}
