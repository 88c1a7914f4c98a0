package widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The heading over the suggested friends; its text is the layout's. */
public class FriendsHeaderViewHolder extends RecyclerView.ViewHolder {
    public FriendsHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
