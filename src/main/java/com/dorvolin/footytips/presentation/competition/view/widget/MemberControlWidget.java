/*
 * Shows a horizontal bar for a member list with a pluralised member count and paid, delete and
 * cancel toggles, and forwards toggle clicks to a MembersPresenter. The count view also acts as a
 * search button that calls a SearchListener when search navigation is on. setCount and setCancel
 * both go through updateButtons. updateButtons stores the last empty and cancelled flags, so each
 * call can change one flag and keep the other.
 */
package com.dorvolin.footytips.presentation.competition.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvolin.footytips.R;

import contract.MembersPresenter;

public class MemberControlWidget extends LinearLayout {
    @BindView(R.id.members_count)
    TextView countView;

    @BindView(R.id.mark_paid_toggle)
    View paidView;

    @BindView(R.id.delete_toggle)
    View deleteView;

    @BindView(R.id.cancel_toggle)
    View cancelView;

    /**
     * Must be set through setPresenter before any toggle is clicked, because the click handlers
     * call it without a null check.
     */
    private MembersPresenter presenter;
    private boolean cancelled;
    private boolean empty;
    private SearchListener searchListener;

    public MemberControlWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    /**
     * Views are bound only after the layout is inflated. Search navigation is applied after
     * binding because it touches countView, and after the click listeners are attached because
     * attaching a listener makes a view clickable again.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inflate(context, R.layout.widget_member_controls, this);

        ButterKnife.bind(this);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MemberControlWidget, defStyleAttr, 0);
        // Reads the first attribute of the styleable; when the layout leaves it out, search
        // navigation defaults to on.
        boolean showSearchNavigation = attributes.getBoolean(0, true);
        attributes.recycle();

        setShowSearchNavigation(showSearchNavigation);

        setElevation(context.getResources().getDimension(R.dimen.elevation_card));
    }

    /**
     * Example: empty true and cancelled false hides all three toggles, while cancelled true shows
     * only cancel, whatever the count.
     */
    private void updateButtons(boolean empty, boolean cancelled) {
        this.cancelled = cancelled;
        this.empty = empty;

        paidView.setVisibility(cancelled || empty ? GONE : VISIBLE);
        deleteView.setVisibility(cancelled || empty ? GONE : VISIBLE);
        cancelView.setVisibility(cancelled ? VISIBLE : GONE);
    }

    public void setCount(int count) {
        final String memberText = getResources().getQuantityString(R.plurals.members_showing_number, count, count);
        countView.setText(memberText);

        updateButtons(count == 0, cancelled);
    }

    /**
     * Hides the toggles without touching the stored flags, so the next setCount or setCancel
     * brings them back.
     */
    public void showLoading() {
        cancelView.setVisibility(GONE);
        deleteView.setVisibility(GONE);
        paidView.setVisibility(GONE);
        countView.setText(R.string.members_loading);
    }

    @OnClick(R.id.cancel_toggle)
    public void onClickCancel() {
        presenter.onCancelClicked();
    }

    @OnClick(R.id.delete_toggle)
    public void onClickDelete() {
        presenter.onDeleteClicked();
    }

    @OnClick(R.id.mark_paid_toggle)
    public void onClickPaid() {
        presenter.onPaidClicked();
    }

    @OnClick(R.id.members_count)
    public void onClickSearch() {
        if (searchListener != null)
            searchListener.onSearch();
    }

    public void setCancel(boolean cancel) {
        updateButtons(empty, cancel);
    }

    public void setPresenter(MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public void setSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    /**
     * Turning navigation off removes the count's drawables, but turning it back on only restores
     * clickability, not the drawables.
     */
    public void setShowSearchNavigation(boolean showSearchNavigation) {
        if (!showSearchNavigation)
            countView.setCompoundDrawables(null, null, null, null);

        countView.setClickable(showSearchNavigation);
    }

    public interface SearchListener {
        void onSearch();
    }
}
