/*
 * Builds an account details payload from an AccountSource by copying its profile fields one by one
 * and stamping the client id from ClientConstants. The copy changes two values on the way:
 * non-positive team ids become null, and the display name is always left null. Equality and
 * hashing compare every field except clientId.
 */
package com.dorvolin.footytips.data.auth.model;

import model.AccountSource;

import java.util.Objects;

import config.ClientConstants;

public class AccountDetailsModel  {
    public String firstName;
    public String lastName;
    public String displayName;
    public Integer gender;
    public String postCode;
    public Boolean agreedToTerms;
    public String league;
    public Integer teamId;
    public String emailAddress;
    public String imageFileName;
    public String registrationDate;
    public String swid;
    public String type;
    public Integer clientId;

    /**
     * Sets only the image file name, and every other field stays null, including clientId.
     */
    public AccountDetailsModel(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public AccountDetailsModel(AccountSource loginAccount)
    {
        firstName = loginAccount.getFirstName();
        lastName = loginAccount.getLastName();
        displayName = null;
        gender = loginAccount.getGender();
        postCode = loginAccount.getPostCode();
        agreedToTerms = loginAccount.getAgreedToTerms();
        league = loginAccount.getLeague();

        //A team id of zero or below means no team.
        teamId = (loginAccount.getTeamId() != null && loginAccount.getTeamId() <= 0)  ? null:loginAccount.getTeamId();

        emailAddress = loginAccount.getEmailAddress();
        imageFileName = loginAccount.getImageFileName();
        registrationDate = loginAccount.getRegistrationDate();
        swid = loginAccount.getSwid();
        type = loginAccount.getType();
        // clientId is not read from the source. It is always the constant.
        clientId = ClientConstants.CLIENT_ID;
     }


    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof AccountDetailsModel)) { return false; }
        AccountDetailsModel that = (AccountDetailsModel) o;
        // clientId is left out here, so two models that differ only in client id are not told
        // apart. The instanceof check also lets a subclass instance pass.
        return agreedToTerms == that.agreedToTerms &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName,that.lastName) &&
                Objects.equals(displayName,that.displayName) &&
                Objects.equals(gender, that.gender) &&
                Objects.equals(postCode, that.postCode) &&
                Objects.equals(league, that.league) &&
                Objects.equals(teamId, that.teamId) &&
                Objects.equals(emailAddress, that.emailAddress) &&
                Objects.equals(imageFileName, that.imageFileName) &&
                Objects.equals(registrationDate, that.registrationDate) &&
                Objects.equals(swid, that.swid) &&
                Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, again without clientId.
        return Objects.hash(firstName, lastName, displayName, gender, postCode, agreedToTerms, league, teamId, emailAddress, imageFileName, registrationDate, swid, type);
    }
}
