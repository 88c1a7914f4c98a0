/*
 * Flattens a LoginSource into a single LoginAccount. Credentials, user id, token, swid and type
 * come straight from the source. The profile fields come from its nested account when there is
 * one, and the client id comes from ClientConstants. Without an account, every profile field stays
 * null.
 */
package com.dorvolin.footytips.data.auth.model;

import model.LoginSource;
import model.LoginAccount;

import config.ClientConstants;

public class LoginModel implements LoginAccount {
    public String username;
    public String password;
    public String type;
    public Long userId;
    public String token;
    public Integer clientId;

    //AccountModel:
    public String firstName;
    public String lastName;
    public String displayName;
    public Integer gender;
    public String postCode;
    public String emailAddress;
    public String swid;
    public String registrationDate;

    /**
     * Always the constant set in the constructor, never a value from the source.
     */
    public Integer getClientId() { return clientId; }

    @Override
    public String getDisplayName() { return displayName; }

    @Override
    public String getEmailAddress() { return emailAddress; }

    @Override
    public String getFirstName() { return firstName; }

    @Override
    public Integer getGender() { return gender; }

    @Override
    public String getLastName() { return lastName; }

    @Override
    public String getPostCode() { return postCode; }

    @Override
    public String getRegistrationDate() { return null; }

    @Override
    public String getSwid() { return swid; }

    public String getType() {
        return type;
    }

    public LoginModel(LoginSource loginSource)
    {
        username = loginSource.getUsername();
        password = loginSource.getPassword();
        userId = loginSource.getUserId();
        token = loginSource.getToken();
        // Set from the constant no matter what the source holds.
        clientId = ClientConstants.CLIENT_ID;
        swid = loginSource.getSwid();
        type = loginSource.getType();
        // If getAccount() is null, firstName through registrationDate are all left null. Each
        // copied field below makes its own getAccount() call.
        if(loginSource.getAccount() != null)
        {
            firstName = loginSource.getAccount().getFirstName();
            lastName = loginSource.getAccount().getLastName();
            emailAddress = loginSource.getAccount().getEmailAddress();
            // The display name is always null after construction, even when an account is present.
            displayName = null;
            gender = loginSource.getAccount().getGender();
            postCode = loginSource.getAccount().getPostCode();
            registrationDate = loginSource.getAccount().getRegistrationDate();
        }

    }
}
