/*
 * Shows one invitee row in three forms: a device contact, a typed email address, or a suggested
 * friend. Each bind method resets friendId and email, fills the name, username and avatar views,
 * sets the invite toggle, and hides the divider on the last row. A click on the toggle calls
 * toggleInvite, which reports the new checked state to the invitations listener. It reports by
 * email when one is set and by friend id otherwise, so the bind method that ran last decides which
 * key is reported.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import model.Contact;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.widget.CheckImageButton;
import com.squareup.picasso.Picasso;

import suggestion.SuggestedFriend;

import contract.InvitationsListener;

import util.StringUtils;
import util.ImageLoader;
import image.PicassoProvider;

public class FriendViewHolder extends RecyclerView.ViewHolder {
    private final InvitationsListener listener;
    private final Picasso picasso;

    @BindView(R.id.avatar)
    ImageView avatarView;

    @BindView(R.id.full_name)
    TextView fullNameView;

    @BindView(R.id.username)
    TextView usernameView;

    @BindView(R.id.pending)
    View pendingView;

    @BindView(R.id.toggle_action)
    CheckImageButton toggleAction;

    @BindView(R.id.divider)
    View divider;

    /**
     * friendId and email together identify the row for toggleInvite; a non-null email takes
     * precedence, which is why bindSuggestion sets it to null.
     */
    private int friendId;
    private String email;

    public FriendViewHolder(View itemView, InvitationsListener listener) {
        super(itemView);

        this.listener = listener;

        ButterKnife.bind(this, itemView);

        picasso = PicassoProvider.get(itemView.getContext());
    }

    private void setDividerVisible(boolean lastItem) {
        divider.setVisibility(lastItem ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the toggle checked to the given invite state and hides the pending marker, for any row
     * that can still be toggled.
     */
    private void setPendingState(boolean initialState) {
        pendingView.setVisibility(View.GONE);
        toggleAction.setVisibility(View.VISIBLE);
        toggleAction.setChecked(initialState);
    }

    public void bind(Contact contact, boolean inviteState, boolean lastItem) {
        friendId = 0;
        email = contact.getEmailAddress();
        fullNameView.setText(StringUtils.orEmpty(contact.getDisplayName()));
        usernameView.setText(email);
        usernameView.setVisibility(View.VISIBLE);

        ImageLoader.load(picasso, contact.getImageURI(), avatarView, R.dimen.suggested_friends_avatar_size, R.drawable.ic_espn_user_simple);

        setPendingState(inviteState);
        setDividerVisible(lastItem);
    }

    public void bindEmail(String email, boolean inviteState, boolean lastItem) {
        friendId = 0;
        this.email = email;
        fullNameView.setText(email);
        usernameView.setVisibility(View.GONE);

        avatarView.setImageResource(R.drawable.ic_espn_user_simple);

        pendingView.setVisibility(View.GONE);
        setPendingState(inviteState);
        setDividerVisible(lastItem);
    }

    public void bindSuggestion(SuggestedFriend friend, boolean inviteState, boolean lastItem) {
        friendId = friend.id;
        email = null;
        ImageLoader.bindName(friend, fullNameView);
        usernameView.setText(friend.username);
        usernameView.setVisibility(View.VISIBLE);

        ImageLoader.loadAvatar(picasso, friend, avatarView, R.dimen.suggested_friends_avatar_size);

        // A suggestion that is already pending shows the pending marker instead of the toggle, so
        // it cannot be toggled from this row.
        if (friend.pending) {
            pendingView.setVisibility(View.VISIBLE);
            toggleAction.setVisibility(View.GONE);
        } else {
            setPendingState(inviteState);
        }

        setDividerVisible(lastItem);
    }

    @OnClick(R.id.toggle_action)
    public void toggleInvite() {
        if (email != null) {
            listener.setEmailSelected(email, toggleAction.isChecked());
        } else {
            listener.setUserSelected(friendId, toggleAction.isChecked());
        }
    }
}
