/*
 * Wraps the register-complete layout, whose FrameLayout root is the only view this binding keeps,
 * so a screen can inflate it and use getRoot as its content.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout register_complete.xml, written by hand as the build has no binding generator. */
public final class RegisterCompleteBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    private RegisterCompleteBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as false keeps the inflated FrameLayout as the returned view for
        // the cast. When attaching is asked for and a parent exists, the root is added by hand.
        View root = inflater.inflate(R.layout.register_complete, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RegisterCompleteBinding((android.widget.FrameLayout) root);
    }
}
