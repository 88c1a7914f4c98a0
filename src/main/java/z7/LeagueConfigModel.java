package z7;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One game type of a league. type: 1 and 2 are round-by-round tipping, 3 a streak game.
 */
public class LeagueConfigModel implements Parcelable {
    /** The game type's id on the server. */
    public int id;
    /** Its slug, e.g. "tipping" or "margins", used in the dashboard request and links. */
    public String code;
    /** Its display name. */
    public String name;
    /** Whether the game can be played now (copied from the last dashboard load). */
    public boolean enabled = true;
    public int type;

    /** The round being played or next to be tipped. */
    public int currentRound;
    /** When the current round starts. */
    public java.util.Date startDate;
    /** The game type's status: 1 pre-season, 2 and 3 rounds in play (3 also closed to tipping). */
    public int status;

    /** The round number as the league list shows it (the same round as currentRound). */
    public int roundNumber;
    /** How many rounds the season has; the last round has roundNumber == roundCount. */
    public int roundCount;
    /** The league's id. */
    public int leagueId;
    /** The bounds of a margin tipped in this game, both 0 when its tips take none. */
    public int marginMinimum;
    public int marginMaximum;

    /** A round of this game: 0 or less reads as the current round, others are kept within 1 to roundCount. */
    public int resolveRound(int round) {
        if (round <= 0) {
            return currentRound;
        }
        return roundCount > 0 ? Math.min(round, roundCount) : round;
    }

    public LeagueConfigModel() {
    }

    protected LeagueConfigModel(Parcel in) {
        id = in.readInt();
        code = in.readString();
        name = in.readString();
        enabled = in.readInt() != 0;
        type = in.readInt();
        currentRound = in.readInt();
        long start = in.readLong();
        startDate = start == Long.MIN_VALUE ? null : new java.util.Date(start);
        status = in.readInt();
        roundNumber = in.readInt();
        roundCount = in.readInt();
        leagueId = in.readInt();
        marginMinimum = in.readInt();
        marginMaximum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(type);
        dest.writeInt(currentRound);
        dest.writeLong(startDate == null ? Long.MIN_VALUE : startDate.getTime());
        dest.writeInt(status);
        dest.writeInt(roundNumber);
        dest.writeInt(roundCount);
        dest.writeInt(leagueId);
        dest.writeInt(marginMinimum);
        dest.writeInt(marginMaximum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeagueConfigModel> CREATOR = new Creator<LeagueConfigModel>() {
        @Override
        public LeagueConfigModel createFromParcel(Parcel in) {
            return new LeagueConfigModel(in);
        }

        @Override
        public LeagueConfigModel[] newArray(int size) {
            return new LeagueConfigModel[size];
        }
    };
}
