/*
 * Binds the editorial-news layout: a LinearLayout root with tabs, a logo, a title, a refresh
 * control and a RecyclerView. Only the three-argument inflate exists, so callers must pass a
 * parent, which may be null, and an attach flag. inflate creates the tree and forwards it to bind,
 * which finds every child by id inside a single constructor call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout fragment_editorial_news.xml, written by hand as the build has no binding generator. */
public final class FragmentEditorialNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView editorialLogo;
    @NonNull
    public final TextView newsTitle;
    /**
     * The field is typed as plain View, so the layout may use any widget class for the refresh
     * control without changing this binding.
     */
    @NonNull
    public final View refreshButton;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentEditorialNewsBinding(LinearLayout rootView, TabLayout tabLayout, ImageView editorialLogo,
                                         TextView newsTitle, View refreshButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.editorialLogo = editorialLogo;
        this.newsTitle = newsTitle;
        this.refreshButton = refreshButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditorialNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; adding to it is left to the
        // addView below.
        View root = inflater.inflate(R.layout.fragment_editorial_news, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorialNewsBinding bind(@NonNull View rootView) {
        // Each findViewById result is inferred as the type of the matching constructor parameter,
        // so the lookups must follow the constructor's order. A view whose class does not match
        // throws ClassCastException at this call.
        return new FragmentEditorialNewsBinding((LinearLayout) rootView, rootView.findViewById(R.id.tabLayout),
                rootView.findViewById(R.id.editorialLogo), rootView.findViewById(R.id.newsTitle),
                rootView.findViewById(R.id.refreshButton), rootView.findViewById(R.id.recyclerView));
    }
}
