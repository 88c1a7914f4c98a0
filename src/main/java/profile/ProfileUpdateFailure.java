package profile;

import androidx.annotation.Nullable;

import com.disney.id.android.OneIDError;

import account.SaveResult;

/** The profile update failed: a OneID error (e.g. USER_CANCELLED, NOT_LOGGED_IN) or another one. */
public final class ProfileUpdateFailure extends SaveResult {
    @Nullable
    public final OneIDError oneIdError;
    @Nullable
    public final Throwable throwable;

    public ProfileUpdateFailure(@Nullable OneIDError oneIdError, @Nullable Throwable throwable) {
        this.oneIdError = oneIdError;
        this.throwable = throwable;
    }
}
