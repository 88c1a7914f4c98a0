package ladder;

import android.os.Parcel;
import android.os.Parcelable;

import scoring.Game;

/**
 * A ladder of a competition: the game it ranks and its title. leagueSlug tags the league it was
 * added under while a competition is set up.
 */
public class LadderItem implements Parcelable {
    public final Game game;
    public final String ladderTitle;
    public String leagueSlug;

    public LadderItem(Game game, String ladderTitle, String leagueSlug) {
        this.game = game;
        this.ladderTitle = ladderTitle;
        this.leagueSlug = leagueSlug;
    }

    protected LadderItem(Parcel in) {
        game = new Game(in.readInt(), in.readString(), in.readString(), in.readString());
        ladderTitle = in.readString();
        leagueSlug = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
