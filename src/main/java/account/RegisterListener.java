package account;

/**
 * Kept by the sign-in view model while the registration form is shown, for the step after it.
 * No member of it is called yet.
 */
public interface RegisterListener {
}
