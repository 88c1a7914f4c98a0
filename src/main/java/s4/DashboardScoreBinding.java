/*
 * Holds the views of the dashboard score card so callers reach them as typed fields instead of
 * repeated id lookups. Either inflate overload builds the layout and passes its top view to bind,
 * which looks up each child by id once and hands them all to the private constructor. bind can
 * also be called on a layout inflated elsewhere, as long as its top view is a LinearLayout.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout dashboard_score.xml, written by hand as the build has no binding generator. */
public final class DashboardScoreBinding implements ViewBinding {
    /**
     * The layout's top view; it stays private because ViewBinding exposes it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.card.MaterialCardView scoresRootContainer;

    @NonNull
    public final android.widget.TextView scoreText;

    @NonNull
    public final android.widget.FrameLayout fireBadge;

    @NonNull
    public final android.widget.ImageView fireIcon;

    @NonNull
    public final android.widget.TextView roundState;

    @NonNull
    public final android.widget.TextView correctTipsLabel;

    @NonNull
    public final android.widget.TextView correctTipsCount;

    @NonNull
    public final android.widget.TextView totalPointsLabel;

    @NonNull
    public final android.widget.TextView pointsValue;

    @NonNull
    public final android.widget.LinearLayout flagsContainer;

    @NonNull
    public final android.widget.LinearLayout actionContainer;

    @NonNull
    public final android.widget.LinearLayout footerContainer;

    @NonNull
    public final android.widget.TextView footerHint;

    @NonNull
    public final android.widget.Button footerButton;

    @NonNull
    public final android.widget.ImageView footerArrow;

    /**
     * Private, so every instance comes from bind, the only place where ids are mapped to fields.
     */
    private DashboardScoreBinding(android.widget.LinearLayout rootView, com.google.android.material.card.MaterialCardView scoresRootContainer, android.widget.TextView scoreText, android.widget.FrameLayout fireBadge, android.widget.ImageView fireIcon, android.widget.TextView roundState, android.widget.TextView correctTipsLabel, android.widget.TextView correctTipsCount, android.widget.TextView totalPointsLabel, android.widget.TextView pointsValue, android.widget.LinearLayout flagsContainer, android.widget.LinearLayout actionContainer, android.widget.LinearLayout footerContainer, android.widget.TextView footerHint, android.widget.Button footerButton, android.widget.ImageView footerArrow) {
        this.rootView = rootView;
        this.scoresRootContainer = scoresRootContainer;
        this.scoreText = scoreText;
        this.fireBadge = fireBadge;
        this.fireIcon = fireIcon;
        this.roundState = roundState;
        this.correctTipsLabel = correctTipsLabel;
        this.correctTipsCount = correctTipsCount;
        this.totalPointsLabel = totalPointsLabel;
        this.pointsValue = pointsValue;
        this.flagsContainer = flagsContainer;
        this.actionContainer = actionContainer;
        this.footerContainer = footerContainer;
        this.footerHint = footerHint;
        this.footerButton = footerButton;
        this.footerArrow = footerArrow;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no parent to resolve against, and the
     * view stays detached until the caller adds it.
     */
    @NonNull
    public static DashboardScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params for the root, while attachToParent alone decides whether
     * the view is also added to the parent.
     */
    @NonNull
    public static DashboardScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false on purpose: with true, the inflater would return parent
        // instead of the inflated view, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.dashboard_score, parent, false);
        // If attachToParent is true but parent is null, nothing is attached and no error is
        // raised.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view whose tree holds these ids can be bound, including a layout inflated by other code
     * such as an adapter or a fragment.
     */
    @NonNull
    public static DashboardScoreBinding bind(@NonNull View rootView) {
        // Each lookup searches rootView and all its descendants and keeps the first view with that
        // id.
        com.google.android.material.card.MaterialCardView scoresRootContainer = rootView.findViewById(R.id.scoresRootContainer);
        android.widget.TextView scoreText = rootView.findViewById(R.id.scoreText);
        android.widget.FrameLayout fireBadge = rootView.findViewById(R.id.fireBadge);
        android.widget.ImageView fireIcon = rootView.findViewById(R.id.fireIcon);
        android.widget.TextView roundState = rootView.findViewById(R.id.roundState);
        android.widget.TextView correctTipsLabel = rootView.findViewById(R.id.correctTipsLabel);
        android.widget.TextView correctTipsCount = rootView.findViewById(R.id.correctTipsCount);
        android.widget.TextView totalPointsLabel = rootView.findViewById(R.id.totalPointsLabel);
        android.widget.TextView pointsValue = rootView.findViewById(R.id.pointsValue);
        android.widget.LinearLayout flagsContainer = rootView.findViewById(R.id.flagsContainer);
        android.widget.LinearLayout actionContainer = rootView.findViewById(R.id.actionContainer);
        android.widget.LinearLayout footerContainer = rootView.findViewById(R.id.footerContainer);
        android.widget.TextView footerHint = rootView.findViewById(R.id.footerHint);
        android.widget.Button footerButton = rootView.findViewById(R.id.footerButton);
        android.widget.ImageView footerArrow = rootView.findViewById(R.id.footerArrow);
        // The cast throws ClassCastException if the top view is not a LinearLayout, for example
        // after the layout's root element is changed.
        return new DashboardScoreBinding((android.widget.LinearLayout) rootView, scoresRootContainer, scoreText, fireBadge, fireIcon, roundState, correctTipsLabel, correctTipsCount, totalPointsLabel, pointsValue, flagsContainer, actionContainer, footerContainer, footerHint, footerButton, footerArrow);
    }
}
