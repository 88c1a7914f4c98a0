package f9;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the spanned text (a count) in a filled circle: the circle in one colour, the text in
 * another, with padding around the text.
 */
public class CircleSpan extends ReplacementSpan {
    private final int circleColor;
    private final int textColor;
    private final int padding;

    /**
     * @param circleColor the circle's fill
     * @param textColor   the text's colour
     * @param padding     space between the text and the circle's edge, in pixels
     */
    public CircleSpan(int circleColor, int textColor, int padding) {
        this.circleColor = circleColor;
        this.textColor = textColor;
        this.padding = padding;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(diameter(paint, text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        float diameter = diameter(paint, text, start, end);
        float centerX = x + diameter / 2f;
        float centerY = (top + bottom) / 2f;
        int oldColor = paint.getColor();
        paint.setColor(circleColor);
        canvas.drawCircle(centerX, centerY, diameter / 2f, paint);
        paint.setColor(textColor);
        float textWidth = paint.measureText(text, start, end);
        canvas.drawText(text, start, end, centerX - textWidth / 2f, y, paint);
        paint.setColor(oldColor);
    }

    private float diameter(Paint paint, CharSequence text, int start, int end) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        return Math.max(paint.measureText(text, start, end), textHeight) + 2 * padding;
    }
}
