/*
 * Holder for an empty-list row. ButterKnife binds its title and message views, which are then
 * filled from a fixed set of string pairs chosen by an int code.
 */
package com.dorvolin.footytips.presentation.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

public class NoResultsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.no_results_title)
    TextView titleView;
    @BindView(R.id.no_results_message)
    TextView messageView;

    public NoResultsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Codes 1 to 4 pick the invitations no-friends, invitations no-results, members and contacts
     * string pairs. Any other code sets nothing, so a recycled holder keeps its previous text.
     */
    public void bindEmptyState(int emptyState) {
        switch (emptyState) {
            case 1:
                titleView.setText(R.string.invitations_no_friends_title);
                messageView.setText(R.string.invitations_no_friends_message);
                break;
            case 2:
                titleView.setText(R.string.invitations_no_results_title);
                messageView.setText(R.string.invitations_no_results_message);
                break;
            case 3:
                titleView.setText(R.string.members_no_results_title);
                messageView.setText(R.string.members_no_results_message);
                break;
            case 4:
                titleView.setText(R.string.contacts_no_results_title);
                messageView.setText(R.string.contacts_no_results_message);
                break;
        }
    }
}
