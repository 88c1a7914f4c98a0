/*
 * Wraps a single UserModel in a public user field, one level of nesting around the user record.
 */
package com.dorvolin.footytips.data.model;

public class UserModelWrapper {
    public UserModel user;
}
