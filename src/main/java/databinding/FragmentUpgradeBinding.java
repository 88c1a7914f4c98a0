/*
 * Wraps the upgrade layout, whose LinearLayout root holds one button, so callers reach that button
 * through a typed field instead of a lookup. inflate creates the tree and hands its root to bind,
 * which resolves the button once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_upgrade.xml, written by hand as the build has no binding generator. */
public final class FragmentUpgradeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Button upgradeAction;

    private FragmentUpgradeBinding(android.widget.LinearLayout rootView, android.widget.Button upgradeAction) {
        this.rootView = rootView;
        this.upgradeAction = upgradeAction;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the root's layout_* attributes are dropped and the
        // caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while telling the inflater not to attach gives the root layout params
        // that suit parent, and leaves the attach decision to the check below.
        View root = inflater.inflate(R.layout.fragment_upgrade, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpgradeBinding bind(@NonNull View rootView) {
        // findViewById searches the root and everything beneath it. The result is cast to Button
        // on assignment, so a view with this id of another type throws ClassCastException.
        android.widget.Button upgradeAction = rootView.findViewById(R.id.upgrade_action);
        return new FragmentUpgradeBinding((android.widget.LinearLayout) rootView, upgradeAction);
    }
}
