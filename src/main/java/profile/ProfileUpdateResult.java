package profile;

/** How an edit of the user's profile (OneID profile, picture) ended: success or a failure. */
public abstract class ProfileUpdateResult {
}
