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
 * View binding for layout competition_created.xml, written by hand as the build has no binding generator; the
 * screen binds its views with ButterKnife, so only the root is kept.
 */
public final class CompetitionCreatedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CompetitionCreatedBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompetitionCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.competition_created, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CompetitionCreatedBinding((LinearLayout) root);
    }
}
