/*
 * Getters for an account's names, email, gender, team, league, post code, registration date, swid,
 * type, terms agreement and FCM token.
 */
package model;

public interface AccountSource {
    Boolean getAgreedToTerms();

    String getDisplayName();

    String getEmailAddress();

    String getFCMToken();

    String getFirstName();

    Integer getGender();

    String getImageFileName();

    String getLastName();

    String getLeague();

    String getOriginDisplayName();

    String getPostCode();

    String getRegistrationDate();

    String getSwid();

    Integer getTeamId();

    String getType();
}
