/*
 * Wraps the league list layout, whose root is itself a SwipeRefreshLayout around a RecyclerView.
 * The root is exposed twice, through getRoot() and as swipeRefresh, and bind adds one lookup for
 * the list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout dashboard_league.xml, written by hand as the build has no binding generator. */
public final class DashboardLeagueBinding implements ViewBinding {
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

    /**
     * Always the same object as rootView; bind assigns both from the one root view.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private DashboardLeagueBinding(androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardLeagueBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated unattached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardLeagueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the SwipeRefreshLayout itself rather than parent, which both casts
        // in bind rely on.
        View root = inflater.inflate(R.layout.dashboard_league, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardLeagueBinding bind(@NonNull View rootView) {
        // The root is not looked up by id but cast directly, so a root of any other type throws
        // ClassCastException.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        return new DashboardLeagueBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, swipeRefresh, recyclerView);
    }
}
