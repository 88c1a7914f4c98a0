/*
 * Row with confirm and cancel buttons that forward clicks to a DeleteCallback; MembersAdapter in
 * this document implements that callback. The confirm button text comes from a string resource and
 * defaults to R.string.remove.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvolin.footytips.R;

public class ConfirmDeleteViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the two outcomes of the confirmation row.
     */
    public interface DeleteCallback {
        void onConfirmed();
        void onCancelled();
    }

    @BindView(R.id.confirm_delete)
    public TextView confirmButton;
    @BindView(R.id.cancel_delete)
    public View cancelButton;

    private final DeleteCallback callback;

    public ConfirmDeleteViewHolder(View view, DeleteCallback callback) {
        // Uses the default label for the confirm button.
        this(view, callback, R.string.remove);
    }

    @OnClick(R.id.cancel_delete)
    void onCancel() {
        callback.onCancelled();
    }

    @OnClick(R.id.confirm_delete)
    void onConfirm() {
        callback.onConfirmed();
    }

    public ConfirmDeleteViewHolder(View view, DeleteCallback callback, int button) {
        super(view);
        this.callback = callback;
        // The buttons are null until bound, so binding must come before setText.
        ButterKnife.bind(this, view);
        // button is a string resource id, not literal text.
        confirmButton.setText(button);
    }
}
