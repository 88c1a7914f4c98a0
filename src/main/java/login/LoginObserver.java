package login;

import io.reactivex.observers.DisposableSingleObserver;
import oneid.ErrorState;
import oneid.OneIdLoginCallback;
import oneid.OneIdLoginState;

/** Hands the OneID sign-in's outcome to the callback; a failure becomes an ErrorState. */
public class LoginObserver extends DisposableSingleObserver<OneIdLoginState> {
    private final OneIdLoginCallback callback;

    public LoginObserver(OneIdLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(OneIdLoginState state) {
        callback.onLoginStateChanged(state);
    }

    @Override
    public void onError(Throwable e) {
        callback.onLoginStateChanged(new ErrorState(e));
    }
}
