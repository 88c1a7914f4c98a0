/*
 * Gives typed access to the views of the competition layout. Either inflate method builds the view
 * tree and passes its root to bind. Bind finds each child once by id and keeps it in a final field
 * beside the LinearLayout root. A screen then holds the binding and reaches the header, the join
 * and invite buttons, the tabs and the pager through those fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout competition.xml, written by hand as the build has no binding generator. */
public final class CompetitionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.dorvolin.footytips.presentation.competition.view.widget.CompImageNameWidget compImageName;

    @NonNull
    public final android.widget.ImageView compAddImage;

    @NonNull
    public final android.widget.TextView statusMessage1;

    @NonNull
    public final android.widget.TextView textViewCompetitionMembers;

    @NonNull
    public final android.widget.Button joinButton;

    @NonNull
    public final android.widget.Button inviteButton;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Private, so every instance comes from bind, whether it is called directly or through
     * inflate.
     */
    private CompetitionBinding(android.widget.LinearLayout rootView, com.dorvolin.footytips.presentation.competition.view.widget.CompImageNameWidget compImageName, android.widget.ImageView compAddImage, android.widget.TextView statusMessage1, android.widget.TextView textViewCompetitionMembers, android.widget.Button joinButton, android.widget.Button inviteButton, com.google.android.material.tabs.TabLayout tabs, androidx.viewpager.widget.ViewPager viewPager) {
        this.rootView = rootView;
        this.compImageName = compImageName;
        this.compAddImage = compAddImage;
        this.statusMessage1 = statusMessage1;
        this.textViewCompetitionMembers = textViewCompetitionMembers;
        this.joinButton = joinButton;
        this.inviteButton = inviteButton;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompetitionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against a container and
        // nothing is attached, so the caller adds the root where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompetitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as false keeps the returned view the layout's own root, which
        // bind casts, while a non-null parent still supplies its layout parameters. Attaching is
        // then done by hand.
        View root = inflater.inflate(R.layout.competition, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompetitionBinding bind(@NonNull View rootView) {
        // Each lookup searches the root's subtree by id, so every id must be in the layout for the
        // NonNull fields to hold.
        com.dorvolin.footytips.presentation.competition.view.widget.CompImageNameWidget compImageName = rootView.findViewById(R.id.compImageName);
        android.widget.ImageView compAddImage = rootView.findViewById(R.id.compAddImage);
        android.widget.TextView statusMessage1 = rootView.findViewById(R.id.statusMessage1);
        android.widget.TextView textViewCompetitionMembers = rootView.findViewById(R.id.textViewCompetitionMembers);
        android.widget.Button joinButton = rootView.findViewById(R.id.joinButton);
        android.widget.Button inviteButton = rootView.findViewById(R.id.inviteButton);
        com.google.android.material.tabs.TabLayout tabs = rootView.findViewById(R.id.tabs);
        androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        // The cast requires the given view to be a LinearLayout, the competition layout's root.
        // Any other view makes bind throw ClassCastException.
        return new CompetitionBinding((android.widget.LinearLayout) rootView, compImageName, compAddImage, statusMessage1, textViewCompetitionMembers, joinButton, inviteButton, tabs, viewPager);
    }
}
