/*
 * Wraps the comment layout's root and keeps direct references to its list, divider, text field and
 * submit button, so callers skip their own view lookups. Both inflate overloads end in bind, which
 * does every lookup once and hands the results to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout comment.xml, written by hand as the build has no binding generator. */
public final class CommentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.EditText input;

    @NonNull
    public final android.widget.Button submitButton;

    private CommentBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View divider, android.widget.EditText input, android.widget.Button submitButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.input = input;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than parent,
        // which the cast in bind relies on; addView then attaches it only when asked and a parent
        // exists.
        View root = inflater.inflate(R.layout.comment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentBinding bind(@NonNull View rootView) {
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        android.view.View divider = rootView.findViewById(R.id.divider);
        // The field input is found under the id replyEditView.
        android.widget.EditText input = rootView.findViewById(R.id.replyEditView);
        android.widget.Button submitButton = rootView.findViewById(R.id.submitButton);
        // bind throws ClassCastException unless rootView is a LinearLayout.
        return new CommentBinding((android.widget.LinearLayout) rootView, recyclerView, divider, input, submitButton);
    }
}
