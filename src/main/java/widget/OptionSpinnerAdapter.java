/*
 * Adapts a list of option items to a spinner. Each row shows an item's label, while getItem and
 * getPosition work in values, so callers select and read by value rather than by list index. The
 * closed view and the drop-down rows go through one label binder and differ only in the platform
 * layout they inflate.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import model.OptionItem;

/**
 * Spinner adapter over option items: it shows each item's label and hands back its value.
 */
public class OptionSpinnerAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<OptionItem<T>> items;

    public OptionSpinnerAdapter(Context context, List<OptionItem<T>> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /** The position of the item with this value, or -1 when there is none. */
    public int getPosition(T value) {
        // A linear scan, so when values repeat the first matching position wins. A null value
        // matches only a null item value, and a value that is not found gives -1. For example, on
        // values [a, b, a], asking for a gives 0 and asking for c gives -1.
        for (int i = 0; i < items.size(); i++) {
            T itemValue = items.get(i).getValue();
            if (value == null ? itemValue == null : value.equals(itemValue)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** The value of the item at this position. */
    @Override
    public T getItem(int position) {
        return items.get(position).getValue();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View label(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused as it is. Both platform spinner layouts inflate a single
        // TextView, so the cast holds for either one.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        view.setText(items.get(position).getLabel());
        return view;
    }
}
