package ladder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import scoring.Game;

/**
 * One ladder of a competition: which ladder it is (competition and ladder ids, as picked in the
 * ladder screen), the game it ranks, its title and its league (leagueSlug; while a competition is
 * set up, the league it was added under), and, for a member's scores, its sport and season. The
 * ladder screen also shows its league's title, its season's name, and groups past seasons' ladders
 * by type (1 custom, 2 AF live, others final); a site ladder is the league's own. Two items are the
 * same ladder when both ids match.
 */
public class LadderItem implements Parcelable {
    public int competitionId;
    public final int ladderId;
    public final Game game;
    public final String ladderTitle;
    public String leagueSlug;
    /** The sport's slug, e.g. "afl"; null when not known. */
    public String sport;
    public int seasonId;
    public int type;
    public String title;
    public String seasonName;
    public boolean siteLadder;
    public int leagueId;

    public LadderItem(int competitionId, int ladderId) {
        this(competitionId, ladderId, null, null, null);
    }

    public LadderItem(Game game, String ladderTitle, String leagueSlug) {
        this(0, 0, game, ladderTitle, leagueSlug);
    }

    public LadderItem(int competitionId, int ladderId, Game game, String ladderTitle, String leagueSlug) {
        this.competitionId = competitionId;
        this.ladderId = ladderId;
        this.game = game;
        this.ladderTitle = ladderTitle;
        this.leagueSlug = leagueSlug;
    }

    protected LadderItem(Parcel in) {
        competitionId = in.readInt();
        ladderId = in.readInt();
        game = in.readInt() == 0 ? null : new Game(in.readInt(), in.readString(), in.readString(), in.readString());
        ladderTitle = in.readString();
        leagueSlug = in.readString();
        sport = in.readString();
        seasonId = in.readInt();
        type = in.readInt();
        title = in.readString();
        seasonName = in.readString();
        siteLadder = in.readInt() == 1;
        leagueId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(competitionId);
        dest.writeInt(ladderId);
        dest.writeInt(game == null ? 0 : 1);
        if (game != null) {
            dest.writeInt(game.id);
            dest.writeString(game.slug);
            dest.writeString(game.title);
            dest.writeString(game.description);
        }
        dest.writeString(ladderTitle);
        dest.writeString(leagueSlug);
        dest.writeString(sport);
        dest.writeInt(seasonId);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(seasonName);
        dest.writeInt(siteLadder ? 1 : 0);
        dest.writeInt(leagueId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The title, as a spinner of ladders shows it. */
    @Override
    public String toString() {
        return ladderTitle;
    }

    public static final Creator<LadderItem> CREATOR = new Creator<LadderItem>() {
        @Override
        public LadderItem createFromParcel(Parcel in) {
            return new LadderItem(in);
        }

        @Override
        public LadderItem[] newArray(int size) {
            return new LadderItem[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof LadderItem)) { return false; }
        LadderItem that = (LadderItem) o;
        return competitionId == that.competitionId && ladderId == that.ladderId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(competitionId, ladderId);
    }
}
