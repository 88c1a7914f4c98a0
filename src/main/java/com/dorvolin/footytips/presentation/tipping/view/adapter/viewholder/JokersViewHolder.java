/*
 * Renders a list of jokers into one container as checkable rows, grouped under headers, and
 * reports each check change through the callbacks object passed to the constructor. bindJokers
 * clears the container and splits the jokers into user-selectable and admin-set groups, keeping
 * input order. For each non-empty group, user group first, it inflates a header and then one row
 * per joker. Each row's check box carries its joker id as a tag, and one shared listener reads
 * that tag back to report which joker changed. The title switches to the locked label when no
 * joker is unlocked, which includes an empty list.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.widget.CheckImageButton;

import callback.TippingCallbacks;

import java.util.ArrayList;
import java.util.List;

import model.Joker;

import util.StringUtils;

public class JokersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.jokers_title)
    TextView titleView;

    @BindView(R.id.jokers_container)
    ViewGroup jokersContainer;

    private final TippingCallbacks presenter;

    private final LayoutInflater inflater;

    public JokersViewHolder(@NonNull View itemView, TippingCallbacks presenter) {
        super(itemView);
        this.inflater = LayoutInflater.from(itemView.getContext());
        this.presenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflating with attachToRoot false returns the header itself rather than the container, so it
     * can be cast to TextView and given its text before being added.
     */
    private void addHeader(@StringRes int resId) {
        TextView view = (TextView) inflater.inflate(R.layout.view_tipping_joker_header, jokersContainer, false);
        view.setText(resId);
        jokersContainer.addView(view);
    }

    private void addJoker(final Joker joker) {
        View view = inflater.inflate(R.layout.view_tipping_joker, jokersContainer, false);

        final CheckImageButton checkBox = view.findViewById(R.id.joker_check_box);
        final TextView competitionName = view.findViewById(R.id.competition_name);
        final TextView ladderName = view.findViewById(R.id.ladder_name);
        final TextView compLogoView = view.findViewById(R.id.compLogoView);

        competitionName.setText(joker.competitionName);
        ladderName.setText(joker.ladderName);

        compLogoView.setText(StringUtils.logoText(joker.competitionName));

        checkBox.setChecked(joker.checked);

        // Selection stays open while the joker's selection count is below maxSelections, e.g. 2 of
        // 3 allows it but 3 of 3 does not.
        boolean allowSelection = joker.selections.size() < joker.maxSelections ? true : false;

        // A locked joker is always disabled; otherwise a checked box stays enabled so it can still
        // be unchecked at the limit, and an unchecked one is enabled only while selection is open.
        checkBox.setEnabled(joker.locked ? false : joker.checked || allowSelection);
        // The listener unboxes this tag with an int cast, so it must be an Integer.
        checkBox.setTag(joker.jokerId);

        jokersContainer.addView(view);

        // The listener is attached after setChecked, so setting the initial state above cannot
        // reach the presenter through it.
        checkBox.setOnCheckedChangeListener(checkChangeListener);
    }

    /**
     * One listener serves every row; it identifies the joker only by the tag on the check box that
     * changed.
     */
    private final CheckImageButton.OnCheckedChangeListener checkChangeListener = new CheckImageButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(@NonNull CheckImageButton view, boolean isChecked) {
            presenter.onJokerChecked((int) view.getTag(), isChecked);
        }
    };

    public void bindJokers(List<Joker> jokers) {
        // Rows are recreated on each bind, so the old ones must be removed or a recycled holder
        // would also show the previous item's rows.
        jokersContainer.removeAllViews();

        List<Joker> adminSet = new ArrayList<>();
        List<Joker> userSet = new ArrayList<>();

        boolean showTitle = false;

        for (Joker joker : jokers) {

            if (joker.adminSet) {
                adminSet.add(joker);
            } else {
                userSet.add(joker);
            }

            // The OR keeps showTitle true once any joker is unlocked.
            showTitle |= !joker.locked;
        }

        if (!userSet.isEmpty()) {
            addHeader(R.string.tipping_jokers_you_can_choose);

            for (Joker joker : userSet) {
                addJoker(joker);
            }
        }

        if (!adminSet.isEmpty()) {
            addHeader(R.string.tipping_jokers_admin_set);

            for (Joker joker : adminSet) {
                addJoker(joker);
            }
        }

        titleView.setText(showTitle ? R.string.tipping_jokers_label : R.string.tipping_jokers_label_locked);
    }
}
