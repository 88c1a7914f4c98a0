/*
 * Holds a wall comment's ids, author, text, date, permission flags, reported flag and a page of
 * replies, and passes it between Android components through Parcel. writeToParcel and the Parcel
 * constructor share one field order: the ids, name and text, the date as milliseconds (-1 for
 * null), four flag bytes, then the replies' hasMore byte, their total and a typed list of
 * ReplyModel. Only reported can change after construction.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import paging.Identifiable;
import paging.PagingModel2;

/**
 * A wall comment as the screens show it, with the first replies and their total, and whether this
 * user has reported it.
 */
public class CommentModel implements Identifiable, Parcelable {
    private final int id;
    private final int userId;
    private final String userName;
    private final String text;
    private final Date date;
    private final boolean canDelete;
    private final boolean canReport;
    private final boolean canComment;
    /**
     * Not final, so a report or unreport can be shown without rebuilding the comment.
     */
    private boolean reported;
    private final PagingModel2<ReplyModel> replies;

    public CommentModel(int id, int userId, String userName, String text, Date date, boolean canDelete,
                        boolean canReport, boolean canComment, boolean reported, PagingModel2<ReplyModel> replies) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.text = text;
        this.date = date;
        this.canDelete = canDelete;
        this.canReport = canReport;
        this.canComment = canComment;
        this.reported = reported;
        // A null replies page is replaced by a new one with hasMore false, so getHasReplies and
        // writeToParcel never read replies through a null reference.
        this.replies = replies != null ? replies : new PagingModel2<>(false);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added or moved on one side must
     * change on the other, or every later field is read from the wrong bytes.
     */
    protected CommentModel(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        text = in.readString();
        long time = in.readLong();
        // -1 is the marker writeToParcel writes for a null date, so a date of exactly -1
        // milliseconds also comes back as null.
        date = time == -1 ? null : new Date(time);
        canDelete = in.readByte() != 0;
        canReport = in.readByte() != 0;
        canComment = in.readByte() != 0;
        reported = in.readByte() != 0;
        // The replies page is rebuilt from its hasMore byte, then its public total and items
        // fields are filled in the same order they were written.
        replies = new PagingModel2<>(in.readByte() != 0);
        replies.total = in.readInt();
        replies.items = new ArrayList<>();
        // Fills the new list through ReplyModel.CREATOR, matching writeTypedList in writeToParcel.
        in.readTypedList(replies.items, ReplyModel.CREATOR);
    }

    @Override
    public int getId() {
        return id;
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

    public boolean getCanComment() {
        return canComment;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    /** The first replies (at most 3 on the wall) and the total count. */
    public PagingModel2<ReplyModel> getReplies() {
        return replies;
    }

    /**
     * True when the total is above zero or some replies are loaded; for example, total 0 with one
     * loaded item still gives true.
     */
    public boolean getHasReplies() {
        return replies.total > 0 || !replies.items.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(text);
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeByte((byte) (canDelete ? 1 : 0));
        dest.writeByte((byte) (canReport ? 1 : 0));
        dest.writeByte((byte) (canComment ? 1 : 0));
        dest.writeByte((byte) (reported ? 1 : 0));
        // The replies' hasMore, total and items go last, after the four flags, in the order the
        // Parcel constructor reads them back.
        dest.writeByte((byte) (replies.hasMore ? 1 : 0));
        dest.writeInt(replies.total);
        dest.writeTypedList(replies.items);
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<CommentModel> CREATOR = new Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel in) {
            return new CommentModel(in);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };
}
