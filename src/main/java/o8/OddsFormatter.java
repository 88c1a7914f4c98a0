package o8;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/** Shows odds in a supplier's colours: its text colour and a rounded background (null: unchanged). */
public final class OddsFormatter {
    private OddsFormatter() {
    }

    public static void format(TextView view, Integer textColor, Integer backgroundColor) {
        if (textColor != null) {
            view.setTextColor(textColor);
        }
        if (backgroundColor != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(view.getResources().getDisplayMetrics().density * 4);
            view.setBackground(background);
        }
    }
}
