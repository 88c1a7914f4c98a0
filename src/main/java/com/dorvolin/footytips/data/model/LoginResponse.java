/*
 * Wrapper with a single public field holding the user model.
 */
package com.dorvolin.footytips.data.model;

public class LoginResponse {
    public UserModel user;
}
