/*
 * Exposes the join-competition dialog's views: a toolbar, a heading, a message, a password field
 * inside its validating input layout, and a next button. The inflate overloads inflate the layout
 * and pass its root to bind, which resolves each child by id and hands them to the private
 * constructor. bind works on any already inflated tree whose root is a LinearLayout.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout join_competition.xml, written by hand as the build has no binding generator. */
public final class JoinCompetitionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar dialogToolbar;

    @NonNull
    public final android.widget.TextView joinHeading;

    @NonNull
    public final android.widget.TextView joinMessage;

    /**
     * A project input-layout type; its class must match the element in the layout, since the
     * lookup result is assigned to this type.
     */
    @NonNull
    public final com.dorvolin.footytips.presentation.view.component.ValidatedTextInputLayout passwordInputLayout;

    /**
     * Looked up on its own by id rather than through the input layout, so the layout must give the
     * inner field the password id.
     */
    @NonNull
    public final android.widget.EditText password;

    @NonNull
    public final android.widget.Button actionNext;

    private JoinCompetitionBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar dialogToolbar, android.widget.TextView joinHeading, android.widget.TextView joinMessage, com.dorvolin.footytips.presentation.view.component.ValidatedTextInputLayout passwordInputLayout, android.widget.EditText password, android.widget.Button actionNext) {
        this.rootView = rootView;
        this.dialogToolbar = dialogToolbar;
        this.joinHeading = joinHeading;
        this.joinMessage = joinMessage;
        this.passwordInputLayout = passwordInputLayout;
        this.password = password;
        this.actionNext = actionNext;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinCompetitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, so this method returns the inflated view, not
        // parent.
        View root = inflater.inflate(R.layout.join_competition, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinCompetitionBinding bind(@NonNull View rootView) {
        // The ids in the layout use underscores while the fields use camel case, so renaming an id
        // in the layout means changing the matching line here.
        androidx.appcompat.widget.Toolbar dialogToolbar = rootView.findViewById(R.id.dialog_toolbar);
        android.widget.TextView joinHeading = rootView.findViewById(R.id.join_heading);
        android.widget.TextView joinMessage = rootView.findViewById(R.id.join_message);
        com.dorvolin.footytips.presentation.view.component.ValidatedTextInputLayout passwordInputLayout = rootView.findViewById(R.id.passwordInputLayout);
        android.widget.EditText password = rootView.findViewById(R.id.password);
        android.widget.Button actionNext = rootView.findViewById(R.id.action_next);
        // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
        return new JoinCompetitionBinding((android.widget.LinearLayout) rootView, dialogToolbar, joinHeading, joinMessage, passwordInputLayout, password, actionNext);
    }
}
