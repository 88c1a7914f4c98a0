/*
 * Builds a DashboardScoreState by hand, binds it to DashboardScoreWidget and reads back the texts
 * and child views it produced. A second test drives ValidatedTextInputLayout through its maximum
 * length, the empty required case and the optional case, each step checked with isInvalid.
 */
package com.dorvolin.footytips.presentation.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.views.DashboardScoreWidget;
import com.dorvolin.footytips.presentation.view.component.ValidatedTextInputLayout;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import b7.ScoreSummary;
import g8.TeamInfo;
import g8.TipModel2;
import h7.DashboardScoreState;
import kotlin.Unit;
import util.DashboardRoundStatus;
import z7.LeagueConfigModel;

/** The dashboard's round card on a finished, submitted round, and the required-field check. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScoreWidgetTest {
    /**
     * Recreated before each test with the light app theme, which the widgets are inflated with.
     */
    private ContextThemeWrapper context;

    @Before
    public void setUp() {
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeLight);
    }

    /**
     * Builds a tip with the given id and chosen team, marked with result TRUE, listing two teams
     * with ids 1 and 2 named "Team 1" and "Team 2".
     */
    private static TipModel2 tip(int id, int teamId) {
        TipModel2 tip = new TipModel2();
        tip.id = id;
        tip.teamId = teamId;
        tip.result = Boolean.TRUE;
        for (int teamIdx = 1; teamIdx <= 2; teamIdx++) {
            TeamInfo team = new TeamInfo();
            team.id = teamIdx;
            team.name = "Team " + teamIdx;
            tip.teams.add(team);
        }
        return tip;
    }

    /**
     * A finished round with two tips, one on team 1 and one on team 0, which matches neither
     * listed team.
     */
    @Test
    public void finishedRoundShowsScoreFireBadgeAndOneFlagPerTip() {
        // Round 5 is what the points field later shows as "R5".
        LeagueConfigModel league = new LeagueConfigModel();
        league.currentRound = 5;
        league.status = 2;
        // Score and highScore are both 7, and the total is 9.
        ScoreSummary summary = new ScoreSummary();
        summary.score = 7;
        summary.total = 9;
        summary.highScore = 7;
        summary.correctTips = 7;

        // Both lambdas do nothing and return Unit.INSTANCE; the tip list is the two tips, with an
        // empty list before it.
        DashboardScoreState state = new DashboardScoreState(league, true, true, false, true, false,
                DashboardRoundStatus.DASHBOARD_ROUND_STATUS_FINISHED, Collections.emptyList(),
                Arrays.asList(tip(10, 1), tip(11, 0)), summary, future -> Unit.INSTANCE, () -> Unit.INSTANCE);
        DashboardScoreWidget widget = new DashboardScoreWidget(context);
        widget.bind(state);

        // Score and total appear as "7/9".
        assertEquals("7/9", ((TextView) widget.findViewById(R.id.scoreText)).getText().toString());
        assertEquals("R5", ((TextView) widget.findViewById(R.id.pointsValue)).getText().toString());
        // The fire badge is shown for this summary, in which score equals highScore at 7.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.fireBadge).getVisibility());
        android.view.ViewGroup flags = widget.findViewById(R.id.flagsContainer);
        // One flag view is added per tip, so two tips give two children.
        assertEquals(2, flags.getChildCount());
        // With no match note the first flag's card shows both team names; the second tip, on no
        // team, is a draw.
        assertEquals("Team 1\nTeam 2", ((TextView) flags.getChildAt(0).findViewById(R.id.teamNames)).getText().toString());
        assertEquals(context.getString(R.string.draw),
                ((TextView) flags.getChildAt(1).findViewById(R.id.statusText)).getText().toString());
    }

    /**
     * Walks one layout through invalid, valid and invalid again by length, then valid when empty
     * once optional.
     */
    @Test
    public void requiredFieldIsInvalidWhileEmptyOrTooLong() {
        ValidatedTextInputLayout layout = new ValidatedTextInputLayout(context);
        // The layout needs an EditText child for setText and the checks to act on.
        layout.addView(new EditText(context));
        layout.setMaxLength(5);
        // With a maximum of 5 and no text, the required field is invalid.
        assertTrue(layout.isInvalid());
        // Four characters fit within five, so the field is valid.
        layout.setText("Dora");
        assertFalse(layout.isInvalid());
        // Seven characters exceed five, so it is invalid again.
        layout.setText("Dorothy");
        assertTrue(layout.isInvalid());
        // Once optional, empty text counts as valid.
        layout.setOptional(true);
        layout.setText("");
        assertFalse(layout.isInvalid());
    }
}
