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

    // An update of a registered account (the preferences screen): the profile as it stands, with
    // the favourite sport and team (null: none) chosen. Built just before a save, so not parcelled.
    public String firstName;
    public String lastName;
    public String email;
    public String userMode;
    public String dateOfBirth;
    public String postcode;
    public boolean isUpdate;
    public String favouriteSport;
    public Integer favouriteTeamId;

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
        return isUpdate ? favouriteTeamId : teamId;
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
        return isUpdate ? favouriteSport : sportSlug;
    }

    // On registration the profile itself (names, email, ids) comes from the OneID account, not
    // from this form; an update carries the profile as it stands.

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getEmailAddress() {
        return email;
    }

    @Override
    public String getFCMToken() {
        return null;
    }

    @Override
    public String getFirstName() {
        return firstName;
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
        return lastName;
    }

    @Override
    public String getOriginDisplayName() {
        return null;
    }

    @Override
    public String getPostCode() {
        return postcode;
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
