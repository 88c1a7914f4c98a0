package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding for layout add_sport.xml, written by hand as the build has no binding generator; the
 * screen binds its views with ButterKnife, so only the root is kept.
 */
public final class AddSportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AddSportBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_sport, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AddSportBinding((LinearLayout) root);
    }
}
