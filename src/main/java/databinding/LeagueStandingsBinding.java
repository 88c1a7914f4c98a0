/*
 * Gives typed access to the league standings layout, a LinearLayout root holding seven child
 * views. They are two ImageViews, a title and a message TextView, a CopyView, a TableLayout and an
 * AdManagerAdView. inflate builds the tree and passes its root to bind, which resolves all seven
 * children in one constructor call. bind can also wrap a root inflated elsewhere. The fields only
 * hold the views; filling the table or loading the ad is left to callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout league_standings.xml, written by hand as the build has no binding generator. */
public final class LeagueStandingsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView handleIcon;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.TextView standingsTitle;
    @NonNull
    public final android.widget.TextView standingsMessageView;
    @NonNull
    public final com.dorvolin.footytips.presentation.view.widget.CopyView copyView;
    @NonNull
    public final android.widget.TableLayout tableView;
    @NonNull
    public final com.google.android.gms.ads.admanager.AdManagerAdView standingsAdView;

    /**
     * Private, so instances come only from bind; the parameter order must match the order of the
     * lookups in bind.
     */
    private LeagueStandingsBinding(android.widget.LinearLayout rootView, android.widget.ImageView handleIcon, android.widget.ImageView closeIcon, android.widget.TextView standingsTitle, android.widget.TextView standingsMessageView, com.dorvolin.footytips.presentation.view.widget.CopyView copyView, android.widget.TableLayout tableView, com.google.android.gms.ads.admanager.AdManagerAdView standingsAdView) {
        this.rootView = rootView;
        this.handleIcon = handleIcon;
        this.closeIcon = closeIcon;
        this.standingsTitle = standingsTitle;
        this.standingsMessageView = standingsMessageView;
        this.copyView = copyView;
        this.tableView = tableView;
        this.standingsAdView = standingsAdView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeagueStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the root's layout params
        // built for parent. The view is attached only when attachToParent is true and parent is
        // non-null.
        View root = inflater.inflate(R.layout.league_standings, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeagueStandingsBinding bind(@NonNull View rootView) {
        // Each findViewById result is cast to the matching constructor parameter type, so swapping
        // two lookups of different types fails with ClassCastException. If an id repeats within
        // the tree, the first match found is used.
        return new LeagueStandingsBinding((android.widget.LinearLayout) rootView, rootView.findViewById(R.id.handleIcon), rootView.findViewById(R.id.closeIcon), rootView.findViewById(R.id.standingsTitle), rootView.findViewById(R.id.standingsMessageView), rootView.findViewById(R.id.copyView), rootView.findViewById(R.id.tableView), rootView.findViewById(R.id.standingsAdView));
    }
}
