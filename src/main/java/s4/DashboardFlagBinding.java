/*
 * Binds the views of the dashboard flag layout: a frame and a card, a team-names text, an overlay
 * view, six image views (the tip flag plus the empty, pending, extra, live state and tip result
 * images), a tip label and a status text. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up every view once by ID, so callers update the card through fields
 * without repeated searches.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout dashboard_flag.xml, written by hand as the build has no binding generator. */
public final class DashboardFlagBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.FrameLayout flagRootContainer;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final android.widget.TextView teamNames;

    @NonNull
    public final android.view.View overlay;

    @NonNull
    public final android.widget.ImageView dashboardTipFlag;

    @NonNull
    public final android.widget.ImageView emptyIcon;

    @NonNull
    public final android.widget.ImageView pendingIcon;

    @NonNull
    public final android.widget.ImageView extraIcon;

    @NonNull
    public final android.widget.ImageView dashboardLiveState;

    @NonNull
    public final android.widget.ImageView dashboardTipResult;

    @NonNull
    public final android.widget.TextView tipLabel;

    @NonNull
    public final android.widget.TextView statusText;

    private DashboardFlagBinding(android.widget.LinearLayout rootView, android.widget.FrameLayout flagRootContainer, com.google.android.material.card.MaterialCardView card, android.widget.TextView teamNames, android.view.View overlay, android.widget.ImageView dashboardTipFlag, android.widget.ImageView emptyIcon, android.widget.ImageView pendingIcon, android.widget.ImageView extraIcon, android.widget.ImageView dashboardLiveState, android.widget.ImageView dashboardTipResult, android.widget.TextView tipLabel, android.widget.TextView statusText) {
        this.rootView = rootView;
        this.flagRootContainer = flagRootContainer;
        this.card = card;
        this.teamNames = teamNames;
        this.overlay = overlay;
        this.dashboardTipFlag = dashboardTipFlag;
        this.emptyIcon = emptyIcon;
        this.pendingIcon = pendingIcon;
        this.extraIcon = extraIcon;
        this.dashboardLiveState = dashboardLiveState;
        this.dashboardTipResult = dashboardTipResult;
        this.tipLabel = tipLabel;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // The root is the inflated LinearLayout itself, not the parent it may be added to.
        return rootView;
    }

    @NonNull
    public static DashboardFlagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned view is the layout's root; with
        // attachToParent and a parent, the root is added to the parent next.
        View root = inflater.inflate(R.layout.dashboard_flag, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFlagBinding bind(@NonNull View rootView) {
        // Each of the twelve child views is found by ID under the root; these lookups run once per
        // bind, so keeping the binding saves searching again.
        android.widget.FrameLayout flagRootContainer = rootView.findViewById(R.id.flagRootContainer);
        com.google.android.material.card.MaterialCardView card = rootView.findViewById(R.id.card);
        android.widget.TextView teamNames = rootView.findViewById(R.id.teamNames);
        // overlay is typed as a plain View, so a view of any type with that ID binds.
        android.view.View overlay = rootView.findViewById(R.id.overlay);
        android.widget.ImageView dashboardTipFlag = rootView.findViewById(R.id.dashboardTipFlag);
        android.widget.ImageView emptyIcon = rootView.findViewById(R.id.emptyIcon);
        android.widget.ImageView pendingIcon = rootView.findViewById(R.id.pendingIcon);
        android.widget.ImageView extraIcon = rootView.findViewById(R.id.extraIcon);
        android.widget.ImageView dashboardLiveState = rootView.findViewById(R.id.dashboardLiveState);
        android.widget.ImageView dashboardTipResult = rootView.findViewById(R.id.dashboardTipResult);
        android.widget.TextView tipLabel = rootView.findViewById(R.id.tipLabel);
        android.widget.TextView statusText = rootView.findViewById(R.id.statusText);
        // The cast requires the layout's top view to be a LinearLayout; the twelve views are
        // passed to the constructor in the order of its parameters.
        return new DashboardFlagBinding((android.widget.LinearLayout) rootView, flagRootContainer, card, teamNames, overlay, dashboardTipFlag, emptyIcon, pendingIcon, extraIcon, dashboardLiveState, dashboardTipResult, tipLabel, statusText);
    }
}
