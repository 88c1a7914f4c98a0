/*
 * Binds two tipping-screen views under Robolectric and reads back what they show. A footer row is
 * built by hand with the two child ids that FooterViewHolder looks up, and a stub TippingCallbacks
 * records the URL it is asked to open. A TeamWidget is then bound to a home team, and its name,
 * draw label and position text are checked.
 */
package com.dorvolin.footytips.presentation.tipping.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder.FooterViewHolder;
import com.dorvolin.footytips.presentation.tipping.view.widget.TeamWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import g8.TipModel2;
import callback.TippingCallbacks;
import z7.BracketTeam;
import z7.Match;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TippingRowsTest {
    /**
     * Wrapped in the light app theme so that widgets reading theme attributes can be built from
     * the plain application context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeLight);

    @Test
    public void matchCentreLinkCarriesTheTrackingParameterAndTheMarginIsShown() {
        LinearLayout row = new LinearLayout(context);
        TextView footer = new TextView(context);
        footer.setId(R.id.footer_text);
        // Zero-size layout params, since only the footer's text is checked and not its layout.
        row.addView(footer, new LinearLayout.LayoutParams(0, 0));
        LinearLayout matchCentre = new LinearLayout(context);
        matchCentre.setId(R.id.match_centre_layout);
        row.addView(matchCentre);
        // A one-element array lets the anonymous callback hand the opened URL back to the test.
        final String[] opened = new String[1];
        FooterViewHolder holder = new FooterViewHolder(row, new TippingCallbacks() {
            @Override public void onMatchPreviewClick(int index) { }
            @Override public void openUrl(String url) { opened[0] = url; }
            @Override public void onJokerChecked(int jokerId, boolean checked) { }
        });
        TipModel2 tip = new TipModel2();
        tip.margin = 12;

        // The last argument is the match centre link. The tip's margin of 12 is expected in the
        // footer text.
        holder.bind(0, tip, false, false, false, null, false, "https://example.test/match?id=1");
        matchCentre.performClick();

        // The link already has a query, so the tracking parameter is joined with '&' after id=1.
        assertEquals("https://example.test/match?id=1&ex_cid=footytips_app_tipping", opened[0]);
        assertTrue(footer.getText().toString().contains("12 points"));
    }

    @Test
    public void teamTileShowsTheShortNameAndHidesTheDrawLabel() {
        TeamWidget widget = new TeamWidget(context, null);
        Match match = new Match();
        BracketTeam home = new BracketTeam();
        home.shortName = "HAW";
        home.position = 2;
        match.homeTeam = home;

        widget.bind(home, match, 0, true, 0, false, false, true, true);

        assertEquals("HAW", ((TextView) widget.findViewById(R.id.team_name)).getText().toString());
        assertEquals(View.GONE, widget.findViewById(R.id.team_draw_label).getVisibility());
        // Position 2 is shown as the ordinal 2nd.
        assertEquals("2nd", ((TextView) widget.findViewById(R.id.team_stats_left)).getText().toString());
    }
}
