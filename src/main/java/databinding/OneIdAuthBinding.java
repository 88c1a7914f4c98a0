/*
 * Gives typed access to the views of the one_id_auth layout, a FrameLayout root with fourteen
 * child views. They are two text inputs, a sport group and a team group, a terms checkbox and
 * link, a register button and a progress bar. The sport group is a container, a TextInputLayout, a
 * TextView and an ImageButton, and the team group has the same four views. Both inflate overloads
 * end in bind, which resolves every child by id once and passes them to the private constructor.
 * Nothing here reads or validates input; the fields only hold the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout one_id_auth.xml, written by hand as the build has no binding generator. */
public final class OneIdAuthBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstNameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText lastNameInput;

    @NonNull
    public final android.widget.LinearLayout sportContainer;

    /**
     * Belongs with sportContainer, sportLayout and customiseSportInput; the name is kept as it
     * stands.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout leagueTextInputLayout;

    @NonNull
    public final android.widget.TextView sportLayout;

    @NonNull
    public final android.widget.ImageButton customiseSportInput;

    @NonNull
    public final android.widget.LinearLayout teamContainer;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout teamTextInputLayout;

    @NonNull
    public final android.widget.TextView teamLayout;

    @NonNull
    public final android.widget.ImageButton customiseTeamInput;

    @NonNull
    public final android.widget.CheckBox termsCheckBox;

    @NonNull
    public final android.widget.TextView termsLink;

    @NonNull
    public final android.widget.Button registerButton;

    @NonNull
    public final android.widget.ProgressBar progress;

    /**
     * The fourteen child parameters follow the order of the lookups in bind, and each is stored
     * unchanged in its final field.
     */
    private OneIdAuthBinding(android.widget.FrameLayout rootView, com.google.android.material.textfield.TextInputEditText firstNameInput, com.google.android.material.textfield.TextInputEditText lastNameInput, android.widget.LinearLayout sportContainer, com.google.android.material.textfield.TextInputLayout leagueTextInputLayout, android.widget.TextView sportLayout, android.widget.ImageButton customiseSportInput, android.widget.LinearLayout teamContainer, com.google.android.material.textfield.TextInputLayout teamTextInputLayout, android.widget.TextView teamLayout, android.widget.ImageButton customiseTeamInput, android.widget.CheckBox termsCheckBox, android.widget.TextView termsLink, android.widget.Button registerButton, android.widget.ProgressBar progress) {
        this.rootView = rootView;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.sportContainer = sportContainer;
        this.leagueTextInputLayout = leagueTextInputLayout;
        this.sportLayout = sportLayout;
        this.customiseSportInput = customiseSportInput;
        this.teamContainer = teamContainer;
        this.teamTextInputLayout = teamTextInputLayout;
        this.teamLayout = teamLayout;
        this.customiseTeamInput = customiseTeamInput;
        this.termsCheckBox = termsCheckBox;
        this.termsLink = termsLink;
        this.registerButton = registerButton;
        this.progress = progress;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneIdAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_* attributes are ignored, so callers must attach it
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneIdAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below rather than by the inflater, so the root is added only when
        // attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.one_id_auth, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneIdAuthBinding bind(@NonNull View rootView) {
        // Each lookup searches from the root down and returns the first view with the id. The
        // assignment casts it to the declared type, so a view of a different class throws
        // ClassCastException.
        com.google.android.material.textfield.TextInputEditText firstNameInput = rootView.findViewById(R.id.firstNameInput);
        com.google.android.material.textfield.TextInputEditText lastNameInput = rootView.findViewById(R.id.lastNameInput);
        // The lookups are independent of each other, so their order has no effect on the result.
        android.widget.LinearLayout sportContainer = rootView.findViewById(R.id.sportContainer);
        com.google.android.material.textfield.TextInputLayout leagueTextInputLayout = rootView.findViewById(R.id.leagueTextInputLayout);
        android.widget.TextView sportLayout = rootView.findViewById(R.id.sportLayout);
        // The id uses snake case, unlike most ids in this layout, so the Java name and the
        // resource name differ.
        android.widget.ImageButton customiseSportInput = rootView.findViewById(R.id.customise_sport_input);
        android.widget.LinearLayout teamContainer = rootView.findViewById(R.id.teamContainer);
        com.google.android.material.textfield.TextInputLayout teamTextInputLayout = rootView.findViewById(R.id.teamTextInputLayout);
        android.widget.TextView teamLayout = rootView.findViewById(R.id.teamLayout);
        android.widget.ImageButton customiseTeamInput = rootView.findViewById(R.id.customise_team_input);
        // The checkbox and the link are separate views, so checking the box does not depend on the
        // link, and the reverse holds too.
        android.widget.CheckBox termsCheckBox = rootView.findViewById(R.id.termsCheckBox);
        android.widget.TextView termsLink = rootView.findViewById(R.id.termsLink);
        android.widget.Button registerButton = rootView.findViewById(R.id.registerButton);
        android.widget.ProgressBar progress = rootView.findViewById(R.id.progress);
        // The root is cast to FrameLayout, so one_id_auth's top element must be one. Arguments are
        // passed in constructor order.
        return new OneIdAuthBinding((android.widget.FrameLayout) rootView, firstNameInput, lastNameInput, sportContainer, leagueTextInputLayout, sportLayout, customiseSportInput, teamContainer, teamTextInputLayout, teamLayout, customiseTeamInput, termsCheckBox, termsLink, registerButton, progress);
    }
}
