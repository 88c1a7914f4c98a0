/*
 * Gives typed access to the odds calculator views after they are inflated straight into a caller's
 * ViewGroup. inflate puts the layout's views into the parent, then the constructor looks up each
 * view by id inside that parent. getRoot returns the parent itself rather than a view of the
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/**
 * View binding for layout view_odds_calculator.xml (a merge layout, so its views go straight
 * into the parent), written by hand as the build has no binding generator.
 */
public final class ViewOddsCalculatorBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View adContainer;
    @NonNull
    public final TextView customTextLabel;
    @NonNull
    public final TextView multiOddsText;
    @NonNull
    public final TextView singlesOddsText;
    @NonNull
    public final TextView potentialWinningsText;
    @NonNull
    public final View singlesOddsButton;
    @NonNull
    public final View clickthroughButton;

    private ViewOddsCalculatorBinding(ViewGroup rootView) {
        this.rootView = rootView;
        // Lookups search the whole parent, so each finds the first view with that id anywhere
        // under it, including views that were there before. None of them is checked for null.
        adContainer = rootView.findViewById(R.id.adContainer);
        customTextLabel = rootView.findViewById(R.id.customTextLabel);
        multiOddsText = rootView.findViewById(R.id.multiOddsText);
        singlesOddsText = rootView.findViewById(R.id.singlesOddsText);
        potentialWinningsText = rootView.findViewById(R.id.potentialWinningsText);
        singlesOddsButton = rootView.findViewById(R.id.singlesOddsButton);
        clickthroughButton = rootView.findViewById(R.id.clickthroughButton);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOddsCalculatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout needs a non-null parent and attachToRoot true, which is why there is no
        // detached overload.
        inflater.inflate(R.layout.view_odds_calculator, parent, true);
        return new ViewOddsCalculatorBinding(parent);
    }
}
