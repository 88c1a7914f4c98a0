/*
 * Adapts suggested friends into a paged list with two leading rows, a search row at position 0 and
 * a header at position 1. Friends follow from position 2. Past the friends, the superclass
 * supplies the row while the model has more pages; otherwise a no-results row appears. While
 * showsFriendsSearch holds, the list collapses to a header at position 0 with no-results rows
 * after it. friendActions supplies each friend row's selection state and receives its actions,
 * while the presenter provides the user's email.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.FriendViewHolder;
import com.dorvolin.footytips.presentation.competition.view.adapter.viewholder.SearchViewHolder;
import com.dorvolin.footytips.presentation.view.adapter.PagingAdapter;
import com.dorvolin.footytips.presentation.view.adapter.viewholder.NoResultsViewHolder;

import contract.InvitationsListener;
import contract.SearchListener2;

import suggestion.SuggestedFriend;

import util.StringUtils;

import widget.FriendsHeaderViewHolder;

public class SuggestedFriendsAdapter extends PagingAdapter<SuggestedFriend, SearchListener2> {
    /**
     * getItemViewType returns these ids; onCreateViewHolder passes any other id to the superclass.
     */
    private static final int VIEW_TYPE_FRIENDS_SEARCH = 1;
    private static final int VIEW_TYPE_FRIEND = 2;
    private static final int VIEW_TYPE_FRIENDS_HEADER = 4;
    private static final int VIEW_TYPE_NO_RESULTS = 5;

    /**
     * Asked for each friend's selected state at bind time and handed to every friend row it
     * creates.
     */
    private final InvitationsListener friendActions;

    public SuggestedFriendsAdapter(Context context, SearchListener2 presenter, InvitationsListener friendActions) {
        super(context, presenter, true);
        this.friendActions = friendActions;
    }

    /**
     * True when more pages exist and the presenter's email is blank. getItemViewType then shows
     * only a header and no-results rows.
     */
    private boolean showsFriendsSearch() {
        return hasMore() && StringUtils.isBlank(presenter.getUserEmail());
    }

    @Override
    public int getItemViewType(int position) {
        final int viewType;

        if (showsFriendsSearch()) {
            // Collapsed state: position 0 is the header, and every later position is a no-results
            // row.
            viewType = position == 0 ? VIEW_TYPE_FRIENDS_HEADER : VIEW_TYPE_NO_RESULTS;
        } else if (position == 0) {
            viewType = VIEW_TYPE_FRIENDS_SEARCH;
        } else if (position == 1) {
            viewType = VIEW_TYPE_FRIENDS_HEADER;
        } else if (position - 2 < model.items.size()) {
            viewType = VIEW_TYPE_FRIEND;
        } else if (model.hasMore) {
            viewType = super.getItemViewType(position);
        } else {
            viewType = VIEW_TYPE_NO_RESULTS;
        }

        return viewType;
    }

    @Override
    public int getHeaderCount() {
        // The search and header rows.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int relativePosition) {
        // The superclass binds first; then the holder's type chooses the specific binding.
        super.onBindViewHolder(holder, relativePosition);

        if (holder instanceof FriendViewHolder) {
            final SuggestedFriend friend = getItem(relativePosition);
            ((FriendViewHolder) holder).bindSuggestion(friend, friendActions.isUserSelected(friend.id),
                    relativePosition == getItemCount() - 1);
        } else if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).requestSearchFocus();
        } else if (holder instanceof NoResultsViewHolder) {
            // A non-blank email selects empty state 2; a blank one selects 1.
            boolean showHint = !StringUtils.isBlank(presenter.getUserEmail());
            ((NoResultsViewHolder) holder).bindEmptyState(showHint ? 2 : 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;

        switch (viewType) {
            case VIEW_TYPE_FRIEND:
                holder = new FriendViewHolder(inflateView(R.layout.list_item_friend, parent), friendActions);
                break;
            case VIEW_TYPE_FRIENDS_SEARCH:
                // The search row gets the presenter so it can report search input.
                holder = new SearchViewHolder(inflateView(R.layout.list_item_friends_search, parent), presenter);
                break;
            case VIEW_TYPE_FRIENDS_HEADER:
                holder = new FriendsHeaderViewHolder(inflateView(R.layout.list_item_friends_header, parent));
                break;
            case VIEW_TYPE_NO_RESULTS:
                holder = new NoResultsViewHolder(inflateView(R.layout.list_item_no_results_title_message, parent));
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return holder;
    }
}
