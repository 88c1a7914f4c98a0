/*
 * Holds one reply's ids, author, text, date, permission flags and reported flag, and carries it
 * through Parcel, both on its own and inside CommentModel's reply list. The Parcel constructor
 * reads the fields in the order writeToParcel writes them, and only reported can change after
 * construction.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import paging.Identifiable;

/** A reply to a wall comment as the screens show it, and whether this user has reported it. */
public class ReplyModel implements Identifiable, Parcelable {
    private final int id;
    /**
     * The id of the wall comment this reply belongs to.
     */
    private final int commentId;
    private final int userId;
    private final String userName;
    private final String text;
    private final Date date;
    private final boolean canDelete;
    private final boolean canReport;
    /**
     * Not final, so a report or unreport can be shown without rebuilding the reply.
     */
    private boolean reported;

    public ReplyModel(int id, int commentId, int userId, String userName, String text, Date date,
                      boolean canDelete, boolean canReport, boolean reported) {
        this.id = id;
        this.commentId = commentId;
        this.userId = userId;
        this.userName = userName;
        this.text = text;
        this.date = date;
        this.canDelete = canDelete;
        this.canReport = canReport;
        this.reported = reported;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
     * every later field.
     */
    protected ReplyModel(Parcel in) {
        id = in.readInt();
        commentId = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        text = in.readString();
        long time = in.readLong();
        // -1 is the marker for a null date, so a date of exactly -1 milliseconds also comes back
        // as null.
        date = time == -1 ? null : new Date(time);
        canDelete = in.readByte() != 0;
        canReport = in.readByte() != 0;
        reported = in.readByte() != 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public boolean getCanReport() {
        return canReport;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(commentId);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(text);
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeByte((byte) (canDelete ? 1 : 0));
        dest.writeByte((byte) (canReport ? 1 : 0));
        dest.writeByte((byte) (reported ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CommentModel passes this to readTypedList to rebuild its replies from a Parcel.
     */
    public static final Creator<ReplyModel> CREATOR = new Creator<ReplyModel>() {
        @Override
        public ReplyModel createFromParcel(Parcel in) {
            return new ReplyModel(in);
        }

        @Override
        public ReplyModel[] newArray(int size) {
            return new ReplyModel[size];
        }
    };
}
