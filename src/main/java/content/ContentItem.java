package content;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * One page of a pager (MainPagerAdapter): its type names the screen the page shows, e.g.
 * "PAGER_DASHBOARD" (a home page) or "PAGER_DASHBOARD_ADVERTISEMENT" (a full-page ad).
 * Parcelable, as NavigationFlowFragment keeps its pages in its arguments.
 */
public class ContentItem implements Parcelable {

    @NonNull
    private final String type;

    public ContentItem(@NonNull String type) {
        this.type = type;
    }

    protected ContentItem(Parcel in) {
        type = in.readString();
    }

    @NonNull
    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel in) {
            return new ContentItem(in);
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };
}
