package util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void hide(View view) {
        setVisibility(view, View.GONE);
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
