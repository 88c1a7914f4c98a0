/*
 * Gives typed access to the invitations screen: a tab strip, a view pager and an invite button
 * under a LinearLayout root. The inflate overloads create the layout and delegate to bind, which
 * resolves the three children by id and builds the binding. Wiring the tabs to the pager is left
 * to whoever holds the binding.
 */
package s4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout invitations.xml, written by hand as the build has no binding generator. */
public final class InvitationsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabsView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pagerView;

    @NonNull
    public final android.widget.TextView inviteButton;

    /**
     * Private, so the three children are always the ones bind found under this root.
     */
    private InvitationsBinding(android.widget.LinearLayout rootView, com.google.android.material.tabs.TabLayout tabsView, androidx.viewpager.widget.ViewPager pagerView, android.widget.TextView inviteButton) {
        this.rootView = rootView;
        this.tabsView = tabsView;
        this.pagerView = pagerView;
        this.inviteButton = inviteButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvitationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvitationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the call returns the layout's root rather than
        // parent; attaching happens separately below.
        View root = inflater.inflate(R.layout.invitations, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, because the cast in the return throws otherwise.
     */
    @NonNull
    public static InvitationsBinding bind(@NonNull View rootView) {
        com.google.android.material.tabs.TabLayout tabsView = rootView.findViewById(R.id.tabsView);
        androidx.viewpager.widget.ViewPager pagerView = rootView.findViewById(R.id.pagerView);
        android.widget.TextView inviteButton = rootView.findViewById(R.id.inviteButton);
        return new InvitationsBinding((android.widget.LinearLayout) rootView, tabsView, pagerView, inviteButton);
    }
}
