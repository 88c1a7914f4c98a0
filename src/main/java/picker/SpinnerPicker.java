/*
 * Builds and shows a modal drop-down list under an anchor view for choosing a ladder. Seasons are
 * flattened into one row list of headings, each followed by its ladders. One adapter draws both
 * kinds of row, and the click listener reports the picked ladder. The outer class only holds the
 * nested Popup.
 */
package picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ladder.LadderItem;
import laddermodel.SeasonSection;

/** Pickers that drop down from a view. */
public final class SpinnerPicker {
    private SpinnerPicker() {
    }

    /**
     * The season picker: a list under the anchor with each season's name as a heading over its
     * ladders (the selected one checked); a tap on a ladder hands it to onPicked and closes it.
     */
    public static final class Popup {
        private Popup() {
        }

        /**
         * Returns the popup already shown, so the caller can dismiss it later; the offsets move it
         * relative to the anchor.
         */
        public static ListPopupWindow show(View anchor, Context context, int horizontalOffset, int verticalOffset,
                                           List<SeasonSection> seasons, LadderItem selected, Function1<LadderItem, Unit> onPicked) {
            // Puts each SeasonSection into one list, followed by its ladders; for example, two
            // seasons of 3 ladders give 8 rows, with headings at positions 0 and 4. The adapter,
            // the click listener and the checked index all use positions in this list.
            List<Object> rows = new ArrayList<>();
            for (SeasonSection season : seasons) {
                rows.add(season);
                rows.addAll(season.getItems());
            }
            ListPopupWindow popup = new ListPopupWindow(context);
            popup.setAnchorView(anchor);
            popup.setHorizontalOffset(horizontalOffset);
            popup.setVerticalOffset(verticalOffset);
            // Modal, so the popup takes focus while it is open.
            popup.setModal(true);
            popup.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_single_choice, rows) {
                @Override
                public boolean isEnabled(int position) {
                    // Only ladder rows can be tapped, so the cast in the click listener never
                    // meets a season heading.
                    return rows.get(position) instanceof LadderItem;
                }

                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    // The single-choice layout gives a checkable TextView; only its text is
                    // replaced, with the heading name or the ladder title.
                    TextView row = (TextView) super.getView(position, convertView, parent);
                    Object item = rows.get(position);
                    row.setText(item instanceof SeasonSection ? ((SeasonSection) item).name : ((LadderItem) item).ladderTitle);
                    return row;
                }
            });
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                onPicked.invoke((LadderItem) rows.get(position));
            });
            popup.show();
            // The checked state is set after show because the list view exists only once the popup
            // is shown; a selected ladder that is not among the rows gives -1 and leaves nothing
            // checked.
            int checked = rows.indexOf(selected);
            if (checked >= 0 && popup.getListView() != null) {
                popup.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                popup.getListView().setItemChecked(checked, true);
            }
            return popup;
        }
    }
}
