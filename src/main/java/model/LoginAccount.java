/*
 * An account's names, email, gender, post code, registration date and swid.
 */
package model;

public interface LoginAccount {
    String getDisplayName();

    String getEmailAddress();

    String getFirstName();

    Integer getGender();

    String getLastName();

    String getPostCode();

    String getRegistrationDate();

    String getSwid();
}
