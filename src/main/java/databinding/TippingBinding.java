/*
 * Holds typed references to the views of the tipping layout, so callers reach them as fields
 * instead of looking each one up by id. inflate builds the layout from a LayoutInflater and hands
 * its root to bind. bind finds every child by id once and passes them all to the private
 * constructor. getRoot returns the FrameLayout the fields were found in. All fields are final, so
 * a binding stays tied to the views of the one inflation it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout tipping.xml, written by hand as the build has no binding generator. */
public final class TippingBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout gameTypeTabs;
    @NonNull
    public final android.widget.ImageButton previousRoundButton;
    @NonNull
    public final android.widget.TextView roundTitle;
    @NonNull
    public final android.widget.ImageButton nextRoundButton;
    @NonNull
    public final android.widget.TextView standingsButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView pointsRemainingText;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.ProgressBar progressView;
    @NonNull
    public final android.widget.FrameLayout standingsContainer;

    private TippingBinding(android.widget.FrameLayout rootView, com.google.android.material.tabs.TabLayout gameTypeTabs, android.widget.ImageButton previousRoundButton, android.widget.TextView roundTitle, android.widget.ImageButton nextRoundButton, android.widget.TextView standingsButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView pointsRemainingText, android.widget.Button submitButton, android.widget.ProgressBar progressView, android.widget.FrameLayout standingsContainer) {
        this.rootView = rootView;
        this.gameTypeTabs = gameTypeTabs;
        this.previousRoundButton = previousRoundButton;
        this.roundTitle = roundTitle;
        this.nextRoundButton = nextRoundButton;
        this.standingsButton = standingsButton;
        this.recyclerView = recyclerView;
        this.pointsRemainingText = pointsRemainingText;
        this.submitButton = submitButton;
        this.progressView = progressView;
        this.standingsContainer = standingsContainer;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while inflate
        // still returns the layout's own root rather than the parent. The root is then added by
        // hand only when the caller asked and a parent exists, so a null parent with
        // attachToParent true leaves the view unattached.
        View root = inflater.inflate(R.layout.tipping, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TippingBinding bind(@NonNull View rootView) {
        // No lookup here is checked, so each field holds whatever findViewById returns for its id.
        // A root that is not a FrameLayout fails the cast with ClassCastException.
        return new TippingBinding((android.widget.FrameLayout) rootView, rootView.findViewById(R.id.gameTypeTabs), rootView.findViewById(R.id.previousRoundButton), rootView.findViewById(R.id.roundTitle), rootView.findViewById(R.id.nextRoundButton), rootView.findViewById(R.id.standingsButton), rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.pointsRemainingText), rootView.findViewById(R.id.submitButton), rootView.findViewById(R.id.progressView), rootView.findViewById(R.id.standingsContainer));
    }
}
