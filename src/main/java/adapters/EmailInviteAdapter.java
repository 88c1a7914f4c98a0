/*
 * Shows one email input row at position 0, followed by one row per address in emails, so each
 * address row's list index is its position minus one. The input holder gets both listeners when
 * created. Address rows get the invitations listener and are bound with their current selection,
 * read from that listener on each bind. setEmails replaces the addresses and refreshes everything.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.EmailInputViewHolder;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.FriendViewHolder;

import java.util.ArrayList;
import java.util.List;

import contract.EmailListener;
import contract.InvitationsListener;

/**
 * The email page of the invitations pager: the address input row first, then one row per entered
 * address with its invite toggle (state from the invitations listener).
 */
public class EmailInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_INPUT = 0;
    private static final int VIEW_TYPE_EMAIL = 1;

    private final LayoutInflater inflater;
    private final EmailListener emailListener;
    private final InvitationsListener invitationsListener;
    /**
     * The adapter's own list, filled by setEmails; it starts empty, which still leaves the input
     * row.
     */
    private final List<String> emails = new ArrayList<>();

    public EmailInviteAdapter(Context context, EmailListener emailListener, InvitationsListener invitationsListener) {
        this.inflater = LayoutInflater.from(context);
        this.emailListener = emailListener;
        this.invitationsListener = invitationsListener;
    }

    /** Replaces the listed addresses; null lists none. */
    public void setEmails(List<String> emails) {
        this.emails.clear();
        if (emails != null) {
            this.emails.addAll(emails);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Plus one for the input row, which is present even with no addresses. E.g. three
        // addresses give four rows.
        return emails.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_INPUT : VIEW_TYPE_EMAIL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_INPUT) {
            View view = inflater.inflate(R.layout.list_item_email_input, parent, false);
            return new EmailInputViewHolder(view, emailListener, invitationsListener);
        }
        View view = inflater.inflate(R.layout.list_item_friend, parent, false);
        return new FriendViewHolder(view, invitationsListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The input holder has nothing to bind here.
        if (holder instanceof FriendViewHolder) {
            // Offset by one for the input row: position 1 shows emails[0].
            String email = emails.get(position - 1);
            // True only for the final address row, e.g. position 3 of 4 rows.
            boolean lastItem = position == getItemCount() - 1;
            ((FriendViewHolder) holder).bindEmail(email, invitationsListener.isEmailSelected(email), lastItem);
        }
    }
}
