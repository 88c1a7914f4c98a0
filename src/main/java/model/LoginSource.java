/*
 * Username, password, user id, token, swid and type, together with the account.
 */
package model;

public interface LoginSource {
    String getUsername();

    String getPassword();

    Long getUserId();

    String getToken();

    String getSwid();

    String getType();

    AccountSource getAccount();
}
