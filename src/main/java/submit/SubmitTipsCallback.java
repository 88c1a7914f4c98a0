/*
 * Maps a completable's end to a save result: completion becomes the shared success value, and any
 * error becomes a failure object that carries the throwable.
 */
package submit;

import com.dorvolin.footytips.presentation.account.OneIdErrorException;

import io.reactivex.observers.DisposableCompletableObserver;
import profile.ProfileUpdateFailure;
import profile.ProfileUpdateSuccess;
import save.SaveCallbacks;

/** Tells the callbacks how the profile edit ended; a OneID failure carries its OneID error. */
public class SubmitTipsCallback extends DisposableCompletableObserver {
    private final SaveCallbacks callbacks;

    public SubmitTipsCallback(SaveCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onComplete() {
        callbacks.onSaveResult(ProfileUpdateSuccess.SUCCESS);
    }

    @Override
    public void onError(Throwable e) {
        // Only an OneIdErrorException supplies a OneID error; every other error passes null
        // alongside the exception.
        callbacks.onSaveResult(new ProfileUpdateFailure(
                e instanceof OneIdErrorException ? ((OneIdErrorException) e).getError() : null, e));
    }
}
