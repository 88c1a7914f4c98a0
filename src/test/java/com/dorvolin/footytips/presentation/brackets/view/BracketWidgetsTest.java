/*
 * Builds the bracket prediction and promo widgets in a light-themed context and checks the text
 * they bind. A correct tip for the team shown must display the scoring's game points with a plus
 * sign, and the team name with the margin. The promo widget must show the title it is given.
 */
package com.dorvolin.footytips.presentation.brackets.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.brackets.view.widget.BracketPredictionWidget;
import com.dorvolin.footytips.presentation.brackets.view.widget.BracketPromoWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import g8.TipModel2;
import teammodel.BracketScoring;
import z7.BracketTeam;

/**
 * The config swaps in a plain Application, so the app's own application class is not started for
 * these view tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BracketWidgetsTest {
    /**
     * The widgets are built on a context wrapped with AppThemeLight, which gives their layouts the
     * theme they inflate with.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeLight);

    @Test
    public void aCorrectPickShowsItsGamePointsAndTheMargin() {
        BracketPredictionWidget widget = new BracketPredictionWidget(context);
        BracketTeam team = new BracketTeam();
        team.id = 7;
        team.name = "Cats";
        TipModel2 tip = new TipModel2();
        tip.teamId = 7;
        tip.margin = 12;
        tip.correct = true;
        BracketScoring scoring = new BracketScoring();
        scoring.gamePoints = 5;

        // The tip's team id 7 matches the team's id, and because the tip is correct, gamePoints 5
        // shows as +5 and margin 12 shows as Cats by 12 pts.
        widget.bindPrediction(7, 7, team, tip, scoring, true);

        TextView points = widget.findViewById(R.id.pointsView);
        assertEquals(View.VISIBLE, points.getVisibility());
        assertEquals("+5", points.getText().toString());
        assertEquals("Cats by 12 pts", ((TextView) widget.findViewById(R.id.nameView)).getText().toString());
    }

    @Test
    public void promoCardTakesItsTitle() {
        BracketPromoWidget widget = new BracketPromoWidget(context);
        widget.bindPromo("Finals bracket");

        assertEquals("Finals bracket", ((TextView) widget.findViewById(R.id.titleView)).getText().toString());
    }
}
