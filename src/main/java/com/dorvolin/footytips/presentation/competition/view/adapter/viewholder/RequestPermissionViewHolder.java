/*
 * Shows a row with a description and an action button, both taken from a PermissionRequest;
 * tapping the button calls that request's performAction.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import util.StringUtils;

public class RequestPermissionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.buttonAction)
    Button action;

    public RequestPermissionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(PermissionRequest request) {
        description.setText(StringUtils.orEmpty(request.getDescription()));
        action.setText(StringUtils.orEmpty(request.getActionLabel()));
        // The listener is replaced on each bind, so a recycled row acts on the request it was last
        // bound to.
        action.setOnClickListener(v -> onActionClicked(request, v));
    }

    private static void onActionClicked(PermissionRequest request, View v) {
        request.performAction();
    }

    /**
     * Supplies the row's text and the action that runs when its button is tapped.
     */
    public interface PermissionRequest {
        String getDescription();

        String getActionLabel();

        void performAction();
    }
}
