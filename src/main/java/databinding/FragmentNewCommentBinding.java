/*
 * Binds the new-comment layout: a LinearLayout root holding a user header, a comment EditText and
 * a submit button. inflate creates the tree and passes it to bind. bind hands the header subtree
 * to ViewCommentUserHeaderBinding.bind and finds the other two views by id. All three end up in
 * public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout fragment_new_comment.xml, written by hand as the build has no binding generator. */
public final class FragmentNewCommentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * This is a nested binding; the header's child views are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final ViewCommentUserHeaderBinding userHeader;

    @NonNull
    public final android.widget.EditText commentInput;

    @NonNull
    public final android.widget.Button submitButton;

    private FragmentNewCommentBinding(android.widget.LinearLayout rootView, ViewCommentUserHeaderBinding userHeader, android.widget.EditText commentInput, android.widget.Button submitButton) {
        this.rootView = rootView;
        this.userHeader = userHeader;
        this.commentInput = commentInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_new_comment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewCommentBinding bind(@NonNull View rootView) {
        // The view carrying R.id.userHeader is taken as the nested binding's root, so it must be
        // the view that binding expects at its top.
        ViewCommentUserHeaderBinding userHeader = ViewCommentUserHeaderBinding.bind(rootView.findViewById(R.id.userHeader));
        // The field commentInput is found by id commentEditView, so renaming either one does not
        // rename the other.
        android.widget.EditText commentInput = rootView.findViewById(R.id.commentEditView);
        android.widget.Button submitButton = rootView.findViewById(R.id.submitButton);
        return new FragmentNewCommentBinding((android.widget.LinearLayout) rootView, userHeader, commentInput, submitButton);
    }
}
