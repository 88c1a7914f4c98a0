/*
 * Gives typed access to the tipping leagues layout, whose FrameLayout root holds one RecyclerView;
 * inflate creates the layout and passes its root to bind, which finds the list by id and stores
 * both.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout tipping_leagues.xml, written by hand as the build has no binding generator. */
public final class TippingLeaguesBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private TippingLeaguesBinding(android.widget.FrameLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TippingLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it afterwards when
        // attachToParent is true and the parent is not null.
        View root = inflater.inflate(R.layout.tipping_leagues, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TippingLeaguesBinding bind(@NonNull View rootView) {
        // The list is stored without a null check, and the cast requires the root to be a
        // FrameLayout.
        return new TippingLeaguesBinding((android.widget.FrameLayout) rootView, rootView.findViewById(R.id.recyclerView));
    }
}
