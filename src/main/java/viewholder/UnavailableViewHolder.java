package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;

/** The wall's first row when the user may not see it: the server's message saying why. */
public class UnavailableViewHolder extends RecyclerView.ViewHolder {
    private final TextView message;

    public UnavailableViewHolder(View itemView) {
        super(itemView);
        message = itemView.findViewById(R.id.unavailableMessage);
    }

    public void bind(String text) {
        message.setText(text);
    }
}
