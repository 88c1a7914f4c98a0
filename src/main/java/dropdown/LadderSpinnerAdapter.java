/*
 * Adapts the ladder list it is given to a spinner. The closed spinner and the open list each get a
 * platform row layout. Both are filled by one helper that writes the ladder's title into the row.
 */
package dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ladder.LadderItem;

/** The ladder drop-down of the ladder screen: each ladder by its title; the chosen one is remembered. */
public class LadderSpinnerAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<LadderItem> ladders;
    private int selectedPosition;

    public LadderSpinnerAdapter(Context context, List<LadderItem> ladders, int selectedPosition) {
        this.inflater = LayoutInflater.from(context);
        this.ladders = ladders;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return ladders.size();
    }

    @Override
    public Object getItem(int position) {
        return ladders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the ladder's own id rather than its position.
        return ladders.get(position).ladderId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner shows the chosen ladder in the plain platform spinner row.
        return row(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Rows of the open list use the platform's drop-down row layout.
        return row(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View row(int layout, int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and is only inflated when none is given. The cast holds because
        // both platform layouts are a single TextView.
        TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        row.setText(ladders.get(position).ladderTitle);
        return row;
    }
}
