package com.dorvolin.footytips.presentation.ladders;

import android.view.View;
import android.widget.LinearLayout;

/** The layout weight of a view in a LinearLayout as a property ("weight") an animator can drive. */
public class ViewWeightAnimationWrapper {
    private final View view;

    public ViewWeightAnimationWrapper(View view) {
        this.view = view;
    }

    public float getWeight() {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    public void setWeight(float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }
}
