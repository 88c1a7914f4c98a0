/*
 * Shows one competition member: name, avatar loaded with Picasso, and a divider hidden on the last
 * row. In admin mode the row shows a paid toggle, checked from the filter's override or else from
 * the member's own paid flag, and hides the paid icon. Otherwise it shows the paid icon only when
 * paidVisible, and row taps go to the listener. Toggle taps report the member id and checked state
 * through onToggled.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.widget.CheckImageButton;
import com.squareup.picasso.Picasso;

import contract.MembersListener;

import image.PicassoProvider;

import listitem.ClickableItem;

import suggestion.MemberModel;
import suggestion.MembersStateModel;

import util.ImageLoader;

public class CompetitionMemberViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, ClickableItem {

    @BindView(R.id.full_name)
    public TextView nameView;
    @BindView(R.id.avatar)
    public ImageView avatarView;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.toggle_action)
    public CheckImageButton toggleButton;
    @BindView(R.id.paid_icon)
    public View paidView;

    private final MembersListener listener;
    private final Picasso picasso;
    private MemberModel member;
    /**
     * Copy of filter.isAdmin from the last bind. When true it blocks row taps and isClickable
     * returns false.
     */
    public boolean toggleLocked;


    public CompetitionMemberViewHolder(View itemView, MembersListener listener) {
        super(itemView);
        this.listener = listener;
        // Views must be bound here, before bind touches them.
        ButterKnife.bind(this, itemView);
        picasso = PicassoProvider.forView(itemView);
        // The whole row is the tap target; onClick filters out taps.
        itemView.setOnClickListener(this);
    }

    private void setDividerHidden(boolean hidden) {
        divider.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isClickable() {
        return !toggleLocked;
    }

    public void bind(MemberModel member, MembersStateModel filter, boolean isLastItem, boolean paidVisible) {
        this.member = member;
        ImageLoader.bindName(member, nameView);
        ImageLoader.loadAvatar(picasso, member, avatarView, R.dimen.suggested_friends_avatar_size);

        setDividerHidden(isLastItem);

        // Admin mode shows the toggle and hides the paid icon; the other mode does the reverse.
        toggleLocked = filter.isAdmin();

        if (toggleLocked) {
            // An override wins over the member's flag. Example: override false with member.paid
            // true leaves the toggle unchecked, and a null override falls back to member.paid.
            Boolean val = filter.getPaidOverride(member.id);
            if (val == null) {
                val = member.paid;
            }
            toggleButton.setChecked(val);
            toggleButton.setVisibility(View.VISIBLE);

            paidView.setVisibility(View.GONE);
        } else {
            // The icon's selected state tracks paid even when the icon is then hidden.
            paidView.setSelected(member.paid);
            toggleButton.setVisibility(View.GONE);

            paidView.setVisibility(paidVisible ? View.VISIBLE : View.GONE);
        }

        // The row is enabled only when paidVisible, in both modes.
        itemView.setEnabled(paidVisible);
    }

    @Override
    public void onClick(View v) {
        // member is null until the first bind; admin rows ignore taps.
        if (member != null && !toggleLocked) {
            listener.onMemberClicked(member);
        }
    }

    @OnClick(R.id.toggle_action)
    void onToggle() {
        // Sends the toggle's checked state, read at tap time, with the bound member's id; bind
        // must already have set member.
        final boolean state = toggleButton.isChecked();
        listener.onToggled(member.id, state);
    }
}
