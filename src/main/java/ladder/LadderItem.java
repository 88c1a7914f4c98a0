package ladder;

import java.util.Objects;
import android.os.Parcel;
import android.os.Parcelable;
import scoring.Game;

/**
 * One ladder of a competition, as picked in the ladder screen: by its ids, or by its game and
 * title as a competition lists it.
 */
public class LadderItem implements Parcelable {
    public int competitionId;
    public int ladderId;

    public LadderItem(int competitionId, int ladderId) {
        this.competitionId = competitionId;
        this.ladderId = ladderId;
    }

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
    public Game game;
    public String ladderTitle;
    public String leagueSlug;

    public LadderItem(Game game, String ladderTitle, String leagueSlug) {
        this.game = game;
        this.ladderTitle = ladderTitle;
        this.leagueSlug = leagueSlug;
    }

    protected LadderItem(Parcel in) {
        competitionId = in.readInt();
        ladderId = in.readInt();
        game = new Game(in.readInt(), in.readString(), in.readString(), in.readString());
        ladderTitle = in.readString();
        leagueSlug = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(competitionId);
        dest.writeInt(ladderId);
        dest.writeInt(game.id);
        dest.writeString(game.slug);
        dest.writeString(game.title);
        dest.writeString(game.description);
        dest.writeString(ladderTitle);
        dest.writeString(leagueSlug);
    }

    @Override
    public int describeContents() {
        return 0;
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
}
