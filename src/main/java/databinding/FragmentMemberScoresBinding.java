/*
 * Binds the member-scores layout: a LinearLayout root with two Spinners and a RecyclerView.
 * inflate creates the tree and hands it to bind, which finds the three children by id. bind stores
 * them in public final fields that stay fixed for the binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_member_scores.xml, written by hand as the build has no binding generator. */
public final class FragmentMemberScoresBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Spinner spinnerLeagues;

    @NonNull
    public final android.widget.Spinner spinnerLadders;

    /**
     * The field name is all lowercase, matching its id R.id.recyclerview rather than the
     * recyclerView id used by other layouts here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;

    private FragmentMemberScoresBinding(android.widget.LinearLayout rootView, android.widget.Spinner spinnerLeagues, android.widget.Spinner spinnerLadders, androidx.recyclerview.widget.RecyclerView recyclerview) {
        this.rootView = rootView;
        this.spinnerLeagues = spinnerLeagues;
        this.spinnerLadders = spinnerLadders;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberScoresBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberScoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_member_scores, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberScoresBinding bind(@NonNull View rootView) {
        // The two spinners share a type, so their lookups and the constructor order below must
        // stay matched. Swapping them compiles and puts the leagues spinner in the ladders field.
        android.widget.Spinner spinnerLeagues = rootView.findViewById(R.id.spinnerLeagues);
        android.widget.Spinner spinnerLadders = rootView.findViewById(R.id.spinnerLadders);
        androidx.recyclerview.widget.RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
        // The cast requires the layout's root to be a LinearLayout.
        return new FragmentMemberScoresBinding((android.widget.LinearLayout) rootView, spinnerLeagues, spinnerLadders, recyclerview);
    }
}
