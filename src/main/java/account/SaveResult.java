package account;

import profile.ProfileUpdateResult;

/** The account screens' name for a profile update's outcome. */
public abstract class SaveResult extends ProfileUpdateResult {
}
