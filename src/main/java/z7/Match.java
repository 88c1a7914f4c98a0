package z7;

import java.math.BigDecimal;
import java.util.Date;

import model.Stadium;

/**
 * One match of a tipping round. status: 0 to 2 before and during play, 2 finished, 3 cancelled.
 * state: 0 open, 1 locked, 2 graded.
 */
public class Match {
    public int status;
    public int state;
    public BracketTeam homeTeam;
    public BracketTeam awayTeam;
    public int drawPercentage;
    public boolean oddsHidden;
    public RemoveTipRequest tipRequest;

    /** The event id. */
    public int id;
    /** The request that takes back a tip on this match (the same as tipRequest). */
    public RemoveTipRequest removeTipRequest;
    /** The period being played ("Q3"), or the final label; null before the start. */
    public String statusText;
    /** How far into the period, in seconds, while it is played. */
    public int periodSeconds;
    /** The finished match was a draw. */
    public boolean draw;
    /** A draw may be tipped (team id 0). */
    public boolean drawAllowed;
    public BigDecimal drawPrice;
    public String oddsLink;
    public boolean oddsAvailable;
    /** A tip on this match needs a margin, from marginMinimum to marginMaximum. */
    public boolean oddsRequired;
    public int marginMinimum;
    public int marginMaximum;
    public Boolean hasPreview;
    public Boolean hasStats;
    public boolean hasVideos;
    public Date startTime;
    public Stadium stadium;
    public String venueName;
    public String dateText;
    /** The match centre's page, for a match being played or played. */
    public String matchCentre;
}
