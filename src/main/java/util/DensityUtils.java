package util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** View timing helpers. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** Runs the action on the view after the delay (ms), unless the view is gone from its window by then. */
    public static void runDelayed(View view, long delay, Function1<View, Unit> action) {
        view.postDelayed(() -> {
            if (view.isAttachedToWindow()) {
                action.invoke(view);
            }
        }, delay);
    }
}
