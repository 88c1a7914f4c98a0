/*
 * Binds LadderFragment's view fields and three resource values from an inflated layout. The
 * constructor looks up each view by id and type, then reads a colour and two dimensions through
 * the source view's context. unbind later clears the same view fields. findRequiredViewAsType
 * fails with the quoted field name when an id is missing or the view has the wrong type. unbind
 * may run only once, because it clears target before resetting the fields.
 */
package com.dorvolin.footytips.presentation.ladders.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;

public class LadderFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private LadderFragment target;

    public LadderFragment_ViewBinding(LadderFragment target, View source) {
        this.target = target;

        target.fixturesContainer = Utils.findRequiredViewAsType(source, R.id.fixtures_container, "field 'fixturesContainer'", ViewGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.teamNameRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamNameRecyclerView, "field 'teamNameRecyclerView'", RecyclerView.class);
        target.teamNameGroupLayout = Utils.findRequiredViewAsType(source, R.id.teamNameGroupLayout, "field 'teamNameGroupLayout'", LinearLayout.class);
        target.userListContainer = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userListContainer'", ViewGroup.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.ladder_spinner, "field 'spinner'", Spinner.class);
        target.seasonSpinner = Utils.findRequiredViewAsType(source, R.id.season_ladder_spinner, "field 'seasonSpinner'", ViewGroup.class);
        target.roundScoreView = Utils.findRequiredViewAsType(source, R.id.round_score_title, "field 'roundScoreView'", TextView.class);
        target.totalScoreView = Utils.findRequiredViewAsType(source, R.id.total_score_title, "field 'totalScoreView'", TextView.class);
        target.floatingBottomShadow = Utils.findRequiredView(source, R.id.bottom_shadow, "field 'floatingBottomShadow'");
        target.floatingTopShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'floatingTopShadow'");
        target.chevronPaddingView = Utils.findRequiredView(source, R.id.chevronPadding, "field 'chevronPaddingView'");
        target.scoreHeadingsGroup = Utils.findRequiredView(source, R.id.scoreHeadings, "field 'scoreHeadingsGroup'");

        // Resources come from the source view's context, so the values follow that view's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();

        target.fixtureTextColor = ContextCompat.getColor(context, R.color.espn_text_charcoal);
        // getDimension returns the size in pixels as a float, unrounded.
        target.fixtureTextSize = res.getDimension(R.dimen.espn_text_8pt);
        // getDimensionPixelSize converts the width to a whole pixel count.
        target.fixtureWidth = res.getDimensionPixelSize(R.dimen.ladder_fixture_width);
    }

    @Override
    public void unbind() {
        LadderFragment target = this.target;
        // A second unbind call throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are nulled; the colour and dimension fields keep their values.
        target.fixturesContainer = null;
        target.recyclerView = null;
        target.teamNameRecyclerView = null;
        target.teamNameGroupLayout = null;
        target.userListContainer = null;
        target.spinner = null;
        target.seasonSpinner = null;
        target.roundScoreView = null;
        target.totalScoreView = null;
        target.floatingBottomShadow = null;
        target.floatingTopShadow = null;
        target.chevronPaddingView = null;
        target.scoreHeadingsGroup = null;
    }
}
