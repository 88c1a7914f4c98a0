/*
 * Chooses among three states using two flags and the contact list. A permission row shows when the
 * permission flag is set and a request object exists. Otherwise there is one row per contact, or a
 * single empty row once contacts have loaded but none exist. getItemCount and getItemViewType
 * apply the same checks in the same order, so each position's view type matches what
 * onBindViewHolder binds. Contact rows read their selection from the invitations listener by email
 * address at bind time.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.FriendViewHolder;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.RequestPermissionViewHolder;
import com.dorvolin.footytips.presentation.view.adapter.viewholder.NoResultsViewHolder;

import java.util.ArrayList;
import java.util.List;

import contract.InvitationsListener;
import model.Contact;

/**
 * The contacts page of the invitations pager: while contacts access is missing, one row asking for
 * it; otherwise one row per contact (invited by address), or the "no contacts" row.
 */
public class InviteContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_PERMISSION = 0;
    private static final int VIEW_TYPE_CONTACT = 1;
    private static final int VIEW_TYPE_EMPTY = 2;

    /** NoResultsViewHolder's empty state for contacts. */
    private static final int EMPTY_STATE_CONTACTS = 4;

    private final LayoutInflater inflater;
    private final InvitationsListener invitationsListener;
    /**
     * The adapter's own list, replaced by updateContacts.
     */
    private final List<Contact> contacts = new ArrayList<>();
    private RequestPermissionViewHolder.PermissionRequest permissionRequest;
    private boolean showPermissionRequest;
    /**
     * Set by the first updateContacts and never cleared, so the empty row appears only after a
     * load, not while contacts are still awaited.
     */
    private boolean contactsLoaded;

    public InviteContactsAdapter(Context context, InvitationsListener invitationsListener) {
        this.inflater = LayoutInflater.from(context);
        this.invitationsListener = invitationsListener;
    }

    /**
     * True shows the permission request row instead of the contacts. (InviteContactsFragment
     * passes "not granted" here.)
     */
    public void setShowPermissionRequest(boolean showRequest) {
        // Refreshes only when the flag changes.
        if (showPermissionRequest != showRequest) {
            showPermissionRequest = showRequest;
            notifyDataSetChanged();
        }
    }

    /**
     * Always refreshes, since the request object decides whether the permission row exists and is
     * what it binds.
     */
    public void setPermissionRequest(RequestPermissionViewHolder.PermissionRequest request) {
        this.permissionRequest = request;
        notifyDataSetChanged();
    }

    /** Replaces the listed contacts; null lists none. */
    public void updateContacts(List<Contact> contacts) {
        this.contacts.clear();
        if (contacts != null) {
            this.contacts.addAll(contacts);
        }
        contactsLoaded = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With the permission row on, no contact rows show, and with no request object yet,
        // nothing is shown.
        if (showPermissionRequest) {
            return permissionRequest != null ? 1 : 0;
        }
        // An empty list before any load gives zero rows; an empty list after a load gives the one
        // empty-state row.
        if (contacts.isEmpty()) {
            return contactsLoaded ? 1 : 0;
        }
        return contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row exists in the permission and empty states, so the type depends on state,
        // not position.
        if (showPermissionRequest) {
            return VIEW_TYPE_PERMISSION;
        }
        return contacts.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_CONTACT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_PERMISSION:
                return new RequestPermissionViewHolder(inflate(R.layout.list_item_request_permission, parent));
            case VIEW_TYPE_EMPTY:
                return new NoResultsViewHolder(inflate(R.layout.list_item_no_results_title_message, parent));
            default:
                return new FriendViewHolder(inflate(R.layout.list_item_friend, parent), invitationsListener);
        }
    }

    private View inflate(int layout, ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RequestPermissionViewHolder) {
            ((RequestPermissionViewHolder) holder).bind(permissionRequest);
        } else if (holder instanceof NoResultsViewHolder) {
            ((NoResultsViewHolder) holder).bindEmptyState(EMPTY_STATE_CONTACTS);
        } else if (holder instanceof FriendViewHolder) {
            // Contact rows start at position 0, as no header row precedes them.
            Contact contact = contacts.get(position);
            // Marks the last contact, e.g. position 4 of 5 contacts.
            boolean lastItem = position == contacts.size() - 1;
            ((FriendViewHolder) holder).bind(contact, invitationsListener.isEmailSelected(contact.getEmailAddress()), lastItem);
        }
    }
}
