/*
 * Binds the user settings layout: a LinearLayout root holding a RecyclerView and a save button.
 * inflate is the only entry point. It inflates, attaches on request and resolves both children
 * directly in the constructor call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_user_settings.xml, written by hand as the build has no binding generator. */
public final class FragmentUserSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button buttonSave;

    private FragmentUserSettingsBinding(LinearLayout rootView, RecyclerView recyclerView, Button buttonSave) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.buttonSave = buttonSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent the root keeps no layout params from the XML, and no attach happens
        // even when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_settings, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The ids recyclerView and button_save are searched only under this root, so other layouts
        // using the same ids do not clash with these lookups.
        return new FragmentUserSettingsBinding((LinearLayout) root, root.findViewById(R.id.recyclerView), root.findViewById(R.id.button_save));
    }
}
