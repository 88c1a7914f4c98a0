package account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import model.AccountSource;

/**
 * The registration form's state while a OneID user finishes signing up: the favourite sport
 * (slug and shown name), the favourite team (id, 0 for none, and shown name) and the terms
 * agreement. Parcelable, so it survives in the saved state; it is sent as the account to register
 * (the sport as the league, the team id, the agreement; the profile parts come from OneID).
 */
public class RegisterModel implements Parcelable, AccountSource {

    @Nullable
    private String sportSlug;
    @Nullable
    private Integer teamId;
    @Nullable
    private String sportName;
    @Nullable
    private String teamName;
    private boolean agreedToTerms;

    public RegisterModel() {
    }

    protected RegisterModel(Parcel in) {
        sportSlug = in.readString();
        teamId = (Integer) in.readValue(Integer.class.getClassLoader());
        sportName = in.readString();
        teamName = in.readString();
        agreedToTerms = in.readInt() != 0;
    }

    @Nullable
    public String getSportSlug() {
        return sportSlug;
    }

    public void setSportSlug(@Nullable String sportSlug) {
        this.sportSlug = sportSlug;
    }

    @Nullable
    @Override
    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(@Nullable Integer teamId) {
        this.teamId = teamId;
    }

    @Nullable
    public CharSequence getSportName() {
        return sportName;
    }

    public void setSportName(@Nullable CharSequence sportName) {
        this.sportName = sportName != null ? sportName.toString() : null;
    }

    @Nullable
    public CharSequence getTeamName() {
        return teamName;
    }

    public void setTeamName(@Nullable CharSequence teamName) {
        this.teamName = teamName != null ? teamName.toString() : null;
    }

    @Override
    public Boolean getAgreedToTerms() {
        return agreedToTerms;
    }

    public void setAgreedToTerms(@Nullable Boolean agreedToTerms) {
        this.agreedToTerms = agreedToTerms != null && agreedToTerms;
    }

    /** The favourite sport's slug is the account's league. */
    @Nullable
    @Override
    public String getLeague() {
        return sportSlug;
    }

    // The profile itself (names, email, ids) comes from the OneID account, not from this form.

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getEmailAddress() {
        return null;
    }

    @Override
    public String getFCMToken() {
        return null;
    }

    @Override
    public String getFirstName() {
        return null;
    }

    @Override
    public Integer getGender() {
        return null;
    }

    @Override
    public String getImageFileName() {
        return null;
    }

    @Override
    public String getLastName() {
        return null;
    }

    @Override
    public String getOriginDisplayName() {
        return null;
    }

    @Override
    public String getPostCode() {
        return null;
    }

    @Override
    public String getRegistrationDate() {
        return null;
    }

    @Override
    public String getSwid() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sportSlug);
        dest.writeValue(teamId);
        dest.writeString(sportName);
        dest.writeString(teamName);
        dest.writeInt(agreedToTerms ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterModel> CREATOR = new Creator<RegisterModel>() {
        @Override
        public RegisterModel createFromParcel(Parcel in) {
            return new RegisterModel(in);
        }

        @Override
        public RegisterModel[] newArray(int size) {
            return new RegisterModel[size];
        }
    };
}
