/*
 * Carries a competition's id and name between screens as a Parcelable. writeToParcel and the
 * Parcel constructor must read and write the fields in the same order.
 */
package scoring;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The competition being added to: its id and name.
 */
public class EditModel implements Parcelable {
    public final int id;
    public final String name;

    public EditModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected EditModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first, then the name, matching the read order in the Parcel
        // constructor; reordering one side alone would scramble the fields.
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditModel> CREATOR = new Creator<EditModel>() {
        @Override
        public EditModel createFromParcel(Parcel in) {
            return new EditModel(in);
        }

        @Override
        public EditModel[] newArray(int size) {
            return new EditModel[size];
        }
    };
}
