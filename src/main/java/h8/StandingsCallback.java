/*
 * Receives one table load and, whether it succeeds or fails, hands one SportsAdapter to the
 * listener. Both the headings and the collapsible ids are resolved through COLUMNS, so a column
 * name missing from that list is left out of the table and cannot collapse. Each team row copies
 * the numeric stats as text. Divisions only add section headers, and each row is tied to a
 * division through its division id.
 */
package h8;

import android.content.Context;

import com.dorvolin.footytips.data.tipping.model.LeagueStandingsModel;
import com.dorvolin.footytips.domain.tipping.entity.TeamStandingsDataEntity;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import g8.SportsAdapter;
import i8.StandingsListener;
import io.reactivex.observers.DisposableSingleObserver;
import model.ColumnHeading;
import model.StandingEntry;
import model.StandingsColumnData;

/**
 * Turns a league's table as the server sends it into the standings panel's model: each column the
 * server names (in its order) with its short label, the columns of columnPriority as the ones that
 * give way first, divisions as sections, each team's values as text. A failure shows its message in
 * place of the table.
 */
public class StandingsCallback extends DisposableSingleObserver<LeagueStandingsModel> {
    /** The server's column names, by the column id the panel knows them as (index + 1). */
    private static final List<String> COLUMNS = Arrays.asList("rank", "team", "odds", "played", "wins", "draws", "losses",
            "scoreFor", "scoreAgainst", "scoreForAgainst", "points", "bonusPoints", "winPercentage", "streak",
            "percentage", "form", "runRate");

    private final StandingsListener listener;
    private final Context context;

    public StandingsCallback(StandingsListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Whole numbers always yield text, e.g. 7 gives "7".
     */
    private static String text(int value) {
        return String.valueOf(value);
    }

    /**
     * Decimals drop trailing zeros without scientific notation, e.g. 12.50 gives "12.5" and 100.00
     * gives "100"; a missing value stays null.
     */
    private static String text(BigDecimal value) {
        return value == null ? null : value.stripTrailingZeros().toPlainString();
    }

    @Override
    public void onSuccess(LeagueStandingsModel answer) {
        SportsAdapter model = new SportsAdapter();
        model.title = answer.getTitle();
        model.message = answer.getMessage();
        if (answer.getColumns() != null) {
            for (StandingsColumnData column : answer.getColumns()) {
                // indexOf gives -1 for a name not in COLUMNS, so the id becomes 0 and the column
                // is skipped; "played" at index 3 gives id 4.
                int id = COLUMNS.indexOf(column.getName()) + 1;
                if (id > 0) {
                    // Without a label, the raw server name is shown as the heading.
                    model.columns.add(new ColumnHeading(id, column.getLabel() == null ? column.getName() : column.getLabel().getShortLabel()));
                }
            }
        }
        if (answer.getColumnPriority() != null) {
            for (String name : answer.getColumnPriority()) {
                // The order follows columnPriority, and the ids are computed the same way as for
                // the headings, so both refer to the same column.
                if (COLUMNS.contains(name)) {
                    model.collapsibleIds.add(COLUMNS.indexOf(name) + 1);
                }
            }
        }
        if (answer.getDivisions() != null) {
            for (model.SportsAdapter division : answer.getDivisions()) {
                model.sections.add(new SportsAdapter.Section(division.getDivisionName(), division.getDivisionId()));
            }
        }
        if (answer.getStandings() != null) {
            for (TeamStandingsDataEntity team : answer.getStandings()) {
                StandingEntry entry = new StandingEntry();
                entry.position = team.getRank();
                entry.team = team.getTeam() == null ? null : team.getTeam().getTeamName();
                // A missing team or division id puts the row in group 0.
                entry.groupId = team.getTeam() == null || team.getTeam().getDivisionId() == null ? 0 : team.getTeam().getDivisionId();
                entry.played = text(team.getPlayed());
                entry.won = text(team.getWins());
                entry.drawn = text(team.getDraws());
                entry.lost = text(team.getLosses());
                entry.goalsFor = text(team.getScoreFor());
                entry.goalsAgainst = text(team.getScoreAgainst());
                entry.goalDifference = text(team.getScoreForAgainst());
                entry.points = text(team.getPoints());
                entry.bonusPoints = text(team.getBonusPoints());
                entry.winPercent = text(team.getWinPercentage());
                // The streak is copied unchanged, not converted to text.
                entry.streak = team.getStreak();
                entry.ladder = text(team.getPercentage());
                entry.rating = text(team.getRunRate());
                model.entries.add(entry);
            }
        }
        listener.onModelLoaded(model);
    }

    @Override
    public void onError(Throwable e) {
        // The table stays empty and only the message is set; a throwable without a message leaves
        // it null.
        SportsAdapter model = new SportsAdapter();
        model.message = e.getMessage();
        listener.onModelLoaded(model);
    }
}
