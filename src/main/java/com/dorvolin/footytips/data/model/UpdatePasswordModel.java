/*
 * Request body holding one password string, with value equality on that string.
 */
package com.dorvolin.footytips.data.model;

public class UpdatePasswordModel {
    public String password;

    public UpdatePasswordModel(String password) {
        this.password = password;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdatePasswordModel that = (UpdatePasswordModel) o;

        // Two models with null passwords are equal; otherwise the strings must match exactly.
        return password != null ? password.equals(that.password) : that.password == null;

    }

    @Override
    public int hashCode() {
        // Null maps to 0, keeping the hash consistent with equals.
        return password != null ? password.hashCode() : 0;
    }
}
