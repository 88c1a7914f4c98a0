package videos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video in a list: its thumbnail (the poster as fallback), duration, title and description.
 * It travels to the player (VideoActivity) as a Parcelable, carrying the player's video id and
 * the league, sport, round and status the video belongs to.
 */
public class VideoItem implements Parcelable {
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
