package spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A spinner's items, each shown by its toString (a league's name, a ladder's title), and the
 * position picked last.
 */
public class SpinnerAdapter<T> extends ArrayAdapter<T> {
    public int selectedPosition;

    public SpinnerAdapter(Context context, List<T> items, int selectedPosition) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.selectedPosition = selectedPosition;
    }
}
