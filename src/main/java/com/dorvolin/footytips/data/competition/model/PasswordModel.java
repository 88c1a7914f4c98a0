/*
 * Carries a competition password as a value object whose equality and hash depend only on that
 * string.
 */
package com.dorvolin.footytips.data.competition.model;

public class PasswordModel {

    private final String competitionPassword;

    public PasswordModel(String password) {
        this.competitionPassword = password;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PasswordModel that = (PasswordModel) o;
        // Null-safe: two instances holding null are equal, and a null password never equals a
        // non-null one.
        return competitionPassword != null ? competitionPassword.equals(that.competitionPassword)
                : that.competitionPassword == null;
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal passwords give equal hashes, and null hashes to 0.
        return competitionPassword != null ? competitionPassword.hashCode() : 0;
    }
}
