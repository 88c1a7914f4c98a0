package scoring;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import competition.CompetitionDetailsSource;

/**
 * A new competition as the set-up pages fill it in: its details (name, password, entry fee,
 * prizes, welcome message), the yes/no answers that lead to them (private, fee, prizes, welcome),
 * its picture (a local image, sent once the competition exists) and, once a league is picked, that
 * league's request. The league request is not parcelled; it is copied in again (update) before
 * each submit.
 */
public class CompetitionCreationModel implements CompetitionDetailsSource, Parcelable {
    private String name;
    private String password;
    private String entryFee;
    private String prizes;
    private String welcomeMessage;
    private boolean isPrivate;
    private boolean hasFee;
    private boolean hasPrizes;
    private boolean hasWelcome;
    private Uri image;
    private SaveRequest league;

    public CompetitionCreationModel() {
    }

    protected CompetitionCreationModel(Parcel in) {
        name = in.readString();
        password = in.readString();
        entryFee = in.readString();
        prizes = in.readString();
        welcomeMessage = in.readString();
        boolean[] answers = new boolean[4];
        in.readBooleanArray(answers);
        isPrivate = answers[0];
        hasFee = answers[1];
        hasPrizes = answers[2];
        hasWelcome = answers[3];
        image = in.readParcelable(Uri.class.getClassLoader());
    }

    /** Takes the league, games and scoring to send with the competition. */
    public void update(SaveRequest request) {
        league = request;
    }

    /** The league, games and scoring last copied in by update, or null. */
    public SaveRequest getLeague() {
        return league;
    }

    /** Not created yet, so it has no id. */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    @Override
    public String getPrizes() {
        return prizes;
    }

    public void setPrizes(String prizes) {
        this.prizes = prizes;
    }

    @Override
    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /** A private competition is joined with its password, so the password page applies. */
    public boolean hasPassword() {
        return isPrivate;
    }

    public void setHasFee(boolean hasFee) {
        this.hasFee = hasFee;
    }

    public boolean isFeeChosen() {
        return hasFee;
    }

    public void setHasPrizes(boolean hasPrizes) {
        this.hasPrizes = hasPrizes;
    }

    public boolean hasPrizes() {
        return hasPrizes;
    }

    public void setHasWelcome(boolean hasWelcome) {
        this.hasWelcome = hasWelcome;
    }

    public boolean hasWelcome() {
        return hasWelcome;
    }

    /** The picture picked for the competition (a local image), or null for none. */
    public void setImage(Uri image) {
        this.image = image;
    }

    public Uri getImage() {
        return image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(password);
        dest.writeString(entryFee);
        dest.writeString(prizes);
        dest.writeString(welcomeMessage);
        dest.writeBooleanArray(new boolean[]{isPrivate, hasFee, hasPrizes, hasWelcome});
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompetitionCreationModel> CREATOR = new Creator<CompetitionCreationModel>() {
        @Override
        public CompetitionCreationModel createFromParcel(Parcel in) {
            return new CompetitionCreationModel(in);
        }

        @Override
        public CompetitionCreationModel[] newArray(int size) {
            return new CompetitionCreationModel[size];
        }
    };
}
