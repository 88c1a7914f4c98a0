package register;

import com.dorvolin.footytips.data.auth.model.AccountDetailsModel;
import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import model.AccountSource;
import observer.RegisterObserver;
import session.SessionRepository;

/**
 * Registers the OneID user signed in (the API token is the OneID token) with the account details
 * of the registration form, and keeps the registered user in the session.
 */
public class RegisterUseCase {
    private final FootytipsApi api;
    private final SessionRepository session;
    private Disposable running;

    @Inject
    public RegisterUseCase(FootytipsApi api, SessionRepository session) {
        this.api = api;
        this.session = session;
    }

    public void execute(RegisterObserver observer, AccountSource account) {
        dispose();
        Completable registration = account == null
                ? Completable.error(new IllegalArgumentException("Nothing to register"))
                : api.register(new AccountDetailsModel(account)).flatMapCompletable(response -> session.updateUser(response.user));
        running = registration
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(observer);
    }

    public void dispose() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
