/*
 * Inflates one administrator row and binds its avatar, sport icon view, name and badge. inflate,
 * the only entry point, inflates the row unattached and adds it to parent only when attachToParent
 * is true and parent is not null.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout item_competition_admin.xml (an administrator or the sports row of the competition overview), written by hand as the build has no binding generator. */
public final class ItemCompetitionAdminBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final com.dorvolin.footytips.presentation.competition.view.widget.SportIconView sportsView;

    @NonNull
    public final android.widget.TextView username;

    @NonNull
    public final android.widget.TextView badge;

    /**
     * The root LinearLayout and source are the same view, searched by id for each child; an id
     * absent from the layout leaves its field null.
     */
    private ItemCompetitionAdminBinding(@NonNull android.widget.LinearLayout rootView, @NonNull View source) {
        this.rootView = rootView;
        this.avatar = source.findViewById(R.id.avatar);
        this.sportsView = source.findViewById(R.id.sportsView);
        this.username = source.findViewById(R.id.username);
        this.badge = source.findViewById(R.id.badge);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompetitionAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view the row itself, which the
        // LinearLayout cast below needs.
        View root = inflater.inflate(R.layout.item_competition_admin, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemCompetitionAdminBinding((android.widget.LinearLayout) root, root);
    }
}
