package callback;

import account.RegisterListener;

/**
 * Told how the registration went: show is true once the account is registered (the flow goes on
 * to the register-complete screen), false when it failed.
 */
public interface RegisterCallback {
    void onRegisterRequired(boolean show, RegisterListener listener);
}
