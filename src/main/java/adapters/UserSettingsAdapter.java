package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.view.adapter.viewholder.DisplayNameViewHolder;

import decoration.HeadingItemDecoration;
import user.UserDetails;

/**
 * The settings list: the user's display name, to edit, with the registered name beside it (one
 * row, once the user is loaded). Edits and the description's link go to the {@link Listener}.
 */
public class UserSettingsAdapter extends RecyclerView.Adapter<DisplayNameViewHolder>
        implements HeadingItemDecoration.HeadingProvider {
    private final Context context;
    private Listener listener;
    private UserDetails userDetails;

    public UserSettingsAdapter(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userDetails == null ? 0 : 1;
    }

    @Override
    public String headingAt(int position) {
        return context.getString(R.string.account_display_name_heading);
    }

    @NonNull
    @Override
    public DisplayNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DisplayNameViewHolder holder = new DisplayNameViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_display_name, parent, false));
        holder.setListener(new DisplayNameViewHolder.DisplayNameListener() {
            @Override
            public void onDisplayNameChanged(String newName) {
                if (listener != null) {
                    listener.onDisplayNameEdited(newName);
                }
            }

            @Override
            public void onDescriptionClicked() {
                if (listener != null) {
                    listener.onEditProfile();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DisplayNameViewHolder holder, int position) {
        holder.bind(userDetails);
    }

    /** What the settings rows ask of the screen. */
    public interface Listener {
        /** The registered name's link: the profile (OneID) is to be edited. */
        void onEditProfile();

        void onDisplayNameEdited(String displayName);
    }
}
