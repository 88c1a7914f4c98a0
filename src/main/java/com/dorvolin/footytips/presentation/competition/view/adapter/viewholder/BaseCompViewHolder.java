/*
 * Abstract base holder for competition rows. The constructor binds the name, logo, flag and arrow
 * views through ButterKnife. bindCompetition passes the model only to the logo widget, leaving the
 * other three bound views to code outside this class.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.widget.CompImageNameWidget;

import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;

public abstract class BaseCompViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.competition_name)
    TextView compName;
    @BindView(R.id.compLogoView)
    CompImageNameWidget logo;
    @BindView(R.id.competition_flag)
    TextView flag;
    @BindView(R.id.forward_arrow)
    ImageView arrow;

    public BaseCompViewHolder(View itemView) {
        super(itemView);
        // Binding must run here, before bindCompetition uses logo; ButterKnife's required lookups
        // throw if a view is missing.
        ButterKnife.bind(this, itemView);
    }

    public View getRootView() {
        return itemView;
    }

    public void bindCompetition(CompetitionModel competition) {
        // Only the logo widget is filled from the model here.
        logo.bindModel(competition);
    }
}
