/*
 * Inflates the competition overview layout and looks up its views once, so callers reach each one
 * through a final field instead of calling findViewById themselves. The constructor is private, so
 * inflate is the only way in: it inflates the layout, attaches it only when asked and a parent is
 * given, and then the constructor searches the whole inflated tree by id. getRoot hands back the
 * ScrollView at the top of that tree.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_competition_overview.xml (the competition overview tab), written by hand as the build has no binding generator. */
public final class FragmentCompetitionOverviewBinding implements ViewBinding {
    /**
     * The top view of the inflated layout; the cast in inflate means the layout must have a
     * ScrollView as its root, or inflate throws a ClassCastException.
     */
    @NonNull
    private final android.widget.ScrollView rootView;

    @NonNull
    public final android.widget.LinearLayout adminsContainer;

    /**
     * The welcome, prizes and fees sections each hold a heading, a text view, an edit button and a
     * set button.
     */
    @NonNull
    public final android.widget.TextView welcomeHeading;

    @NonNull
    public final android.widget.TextView welcomeView;

    @NonNull
    public final android.widget.Button welcomeEditButton;

    @NonNull
    public final android.widget.Button welcomeSetButton;

    @NonNull
    public final android.widget.TextView prizesHeading;

    @NonNull
    public final android.widget.TextView prizesView;

    @NonNull
    public final android.widget.Button prizesEditButton;

    @NonNull
    public final android.widget.Button prizesSetButton;

    @NonNull
    public final android.view.View prizesSpacer;

    @NonNull
    public final android.widget.TextView feesHeading;

    @NonNull
    public final android.widget.TextView feesView;

    @NonNull
    public final android.widget.Button feesEditButton;

    @NonNull
    public final android.widget.Button feesSetButton;

    @NonNull
    public final android.widget.LinearLayout urlContainer;

    @NonNull
    public final android.widget.TextView urlView;

    @NonNull
    public final android.widget.LinearLayout nameContainer;

    @NonNull
    public final android.widget.TextView competitionName;

    @NonNull
    public final android.widget.LinearLayout privacyContainer;

    @NonNull
    public final android.widget.TextView privacyIcon;

    @NonNull
    public final android.widget.LinearLayout settingsContainer;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat allowEditToggle;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat allowEmailToggle;

    @NonNull
    public final android.widget.Button leaveButton;

    @NonNull
    public final android.widget.Button deleteButton;

    /**
     * source is the same view as rootView, and findViewById searches its whole subtree, so views
     * nested inside the containers are found too. Each id is expected in the layout, since
     * findViewById gives null for an id it cannot find.
     */
    private FragmentCompetitionOverviewBinding(@NonNull android.widget.ScrollView rootView, @NonNull View source) {
        this.rootView = rootView;
        this.adminsContainer = source.findViewById(R.id.adminsContainer);
        this.welcomeHeading = source.findViewById(R.id.welcomeHeading);
        this.welcomeView = source.findViewById(R.id.welcomeView);
        this.welcomeEditButton = source.findViewById(R.id.welcomeEditButton);
        this.welcomeSetButton = source.findViewById(R.id.welcomeSetButton);
        this.prizesHeading = source.findViewById(R.id.prizesHeading);
        this.prizesView = source.findViewById(R.id.prizesView);
        this.prizesEditButton = source.findViewById(R.id.prizesEditButton);
        this.prizesSetButton = source.findViewById(R.id.prizesSetButton);
        this.prizesSpacer = source.findViewById(R.id.prizesSpacer);
        this.feesHeading = source.findViewById(R.id.feesHeading);
        this.feesView = source.findViewById(R.id.feesView);
        this.feesEditButton = source.findViewById(R.id.feesEditButton);
        this.feesSetButton = source.findViewById(R.id.feesSetButton);
        this.urlContainer = source.findViewById(R.id.urlContainer);
        this.urlView = source.findViewById(R.id.urlView);
        this.nameContainer = source.findViewById(R.id.nameContainer);
        this.competitionName = source.findViewById(R.id.competitionName);
        this.privacyContainer = source.findViewById(R.id.privacyContainer);
        this.privacyIcon = source.findViewById(R.id.privacyIcon);
        this.settingsContainer = source.findViewById(R.id.settingsContainer);
        this.allowEditToggle = source.findViewById(R.id.allowEditToggle);
        this.allowEmailToggle = source.findViewById(R.id.allowEmailToggle);
        this.leaveButton = source.findViewById(R.id.leaveButton);
        this.deleteButton = source.findViewById(R.id.deleteButton);
    }

    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompetitionOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so it gets layout params from parent without
        // being added to it yet. Passing attachToParent straight to the inflater would make it
        // return the parent instead of the layout root, and the cast below needs the root.
        View root = inflater.inflate(R.layout.fragment_competition_overview, parent, false);
        // With attachToParent true but a null parent, the view is still built and returned, just
        // not attached to anything.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentCompetitionOverviewBinding((android.widget.ScrollView) root, root);
    }
}
