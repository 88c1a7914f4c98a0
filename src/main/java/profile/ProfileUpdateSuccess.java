/*
 * A shared success result; the private constructor keeps SUCCESS as the only instance.
 */
package profile;

import account.SaveSuccess;

/** The profile was updated. */
public final class ProfileUpdateSuccess extends SaveSuccess {
    public static final ProfileUpdateSuccess SUCCESS = new ProfileUpdateSuccess();

    private ProfileUpdateSuccess() {
    }
}
