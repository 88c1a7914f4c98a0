package holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that can show the round title. The plain row (list_item_message) is a single
 * TextView and shows the title as its text; subclasses bind it their own way.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bindRoundTitle(String roundTitle) {
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(roundTitle);
        }
    }
}
