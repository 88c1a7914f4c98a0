package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base of the app's image views that shape their own drawing (RoundCornerImageView clips its
 * corners in onDraw).
 */
public class BaseImageView extends AppCompatImageView {

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
