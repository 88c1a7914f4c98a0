package videos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video in a list: its thumbnail (the poster as fallback), duration, title and description.
 * It travels to the player (VideoActivity) as a Parcelable, carrying the player's video id and
 * the league, sport, round and status the video belongs to, and, from an inline player, its
 * position and the full-screen flag.
 */
public class VideoItem implements Parcelable, paging.Identifiable {
    public String imageUrl;
    public String imageFallback;
    public int durationSeconds;
    public String title;
    public String description;

    /** The player's (Brightcove) video id. */
    public String id;
    /** The league's slug. */
    public String league;
    /** The sport's name. */
    public String sport;
    public int round;
    public int status;
    /** Opened full screen (from an inline player). */
    public boolean fullScreen;
    /** Where the inline player had got to, in milliseconds. */
    public int position;

    public VideoItem() {
    }

    /** A number for the video in a list: its player id's hash (0 without one). */
    @Override
    public int getId() {
        return id == null ? 0 : id.hashCode();
    }

    /** The league (slug) and sport (name) the video belongs to. */
    public void setLeague(String league, String sport) {
        this.league = league;
        this.sport = sport;
    }

    protected VideoItem(Parcel in) {
        imageUrl = in.readString();
        imageFallback = in.readString();
        durationSeconds = in.readInt();
        title = in.readString();
        description = in.readString();
        id = in.readString();
        league = in.readString();
        sport = in.readString();
        round = in.readInt();
        status = in.readInt();
        fullScreen = in.readByte() != 0;
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(imageFallback);
        dest.writeInt(durationSeconds);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(id);
        dest.writeString(league);
        dest.writeString(sport);
        dest.writeInt(round);
        dest.writeInt(status);
        dest.writeByte((byte) (fullScreen ? 1 : 0));
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };
}
