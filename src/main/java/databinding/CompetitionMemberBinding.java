/*
 * Wraps one competition member layout, exposing the email row and its text, the paid switch and
 * the edit row. Both inflate overloads end in bind, which looks each view up once under its id and
 * passes them to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout competition_member.xml, written by hand as the build has no binding generator. */
public final class CompetitionMemberBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout emailContainer;

    @NonNull
    public final android.widget.TextView emailText;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat paidToggle;

    @NonNull
    public final android.widget.LinearLayout editContainer;

    private CompetitionMemberBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout emailContainer, android.widget.TextView emailText, androidx.appcompat.widget.SwitchCompat paidToggle, android.widget.LinearLayout editContainer) {
        this.rootView = rootView;
        this.emailContainer = emailContainer;
        this.emailText = emailText;
        this.paidToggle = paidToggle;
        this.editContainer = editContainer;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompetitionMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated unattached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompetitionMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the member root rather than parent; the root is added
        // to parent by hand only when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.competition_member, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompetitionMemberBinding bind(@NonNull View rootView) {
        // Lookups run only below rootView, so when this layout appears several times, each binding
        // reaches only the views of its own copy.
        android.widget.LinearLayout emailContainer = rootView.findViewById(R.id.emailContainer);
        android.widget.TextView emailText = rootView.findViewById(R.id.emailText);
        androidx.appcompat.widget.SwitchCompat paidToggle = rootView.findViewById(R.id.paidToggle);
        android.widget.LinearLayout editContainer = rootView.findViewById(R.id.editContainer);
        // bind needs rootView to be a LinearLayout; any other root type fails the cast with
        // ClassCastException.
        return new CompetitionMemberBinding((android.widget.LinearLayout) rootView, emailContainer, emailText, paidToggle, editContainer);
    }
}
