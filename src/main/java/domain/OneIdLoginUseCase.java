package domain;

import android.app.Activity;

import com.disney.id.android.Guest;
import com.disney.id.android.GuestCallbackData;
import com.disney.id.android.OneIDCallback;
import com.disney.id.android.OneIDError;
import com.dorvolin.footytips.data.auth.model.LoginModel;
import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.domain.exception.RestApiErrorException;
import com.dorvolin.footytips.presentation.account.OneIdErrorException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import account.RegisterModel;
import edit.EditRepository;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import league.League;
import model.AccountSource;
import model.LoginSource;
import model.PagingModel;
import oneid.ActivityProvider;
import oneid.LoadedState;
import oneid.LoginSuccessState;
import oneid.OneIdLoginState;
import oneid.OneIdSdk;
import login.LoginObserver;
import session.SessionRepository;
import session.TokenStore;

/**
 * Signs in through OneID: shows the OneID login (or sign-up) on the activity in front, then logs
 * in here with the OneID token, which is also the API token from then on. A registered user
 * ends signed in (LoginSuccessState, the user kept in the session); a user the server does not
 * know yet gets the leagues to pick a favourite from and an empty registration
 * (LoadedState). A OneID failure arrives as a OneIdErrorException (USER_CANCELLED, ...).
 */
public class OneIdLoginUseCase {
    private static final String TAG = "OneIdLogin";

    private final OneIdSdk oneId;
    private final ActivityProvider activities;
    private final FootytipsApi api;
    private final TokenStore tokenStore;
    private final SessionRepository session;
    private final EditRepository mapper;
    private Disposable running;

    @Inject
    public OneIdLoginUseCase(OneIdSdk oneId, ActivityProvider activities, FootytipsApi api, TokenStore tokenStore,
                             SessionRepository session, EditRepository mapper) {
        this.oneId = oneId;
        this.activities = activities;
        this.api = api;
        this.tokenStore = tokenStore;
        this.session = session;
        this.mapper = mapper;
    }

    /** True while no sign-in is running, so a new one may start. */
    public boolean isSessionValid() {
        return running == null;
    }

    /** Starts the sign-in; email, when given, is offered to the OneID screen. */
    public void execute(LoginObserver observer, String email) {
        dispose();
        running = oneIdLogin(email)
                .flatMap(this::login)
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

    private Single<Guest> oneIdLogin(String email) {
        return Single.create(emitter -> {
            Activity activity = activities.getCurrent();
            if (activity == null) {
                emitter.onError(new IllegalStateException("No screen to show the OneID login on"));
                return;
            }
            Map<String, String> options = email == null ? null : Collections.singletonMap("email", email);
            oneId.get().launchIdentityFlow(activity, null, new OneIDCallback<GuestCallbackData>() {
                @Override
                public void onSuccess(GuestCallbackData data) {
                    if (data.getGuest() != null) {
                        emitter.onSuccess(data.getGuest());
                    } else {
                        emitter.onError(oneIdError(data.getError()));
                    }
                }

                @Override
                public void onFailure(GuestCallbackData data) {
                    emitter.onError(oneIdError(data.getError()));
                }
            }, options);
        });
    }

    private Single<OneIdLoginState> login(Guest guest) {
        String token = guest.getToken().getAccessToken();
        tokenStore.setToken(new TokenModel(token, "Bearer"));
        return api.login(new LoginModel(new OneIdLogin(token, guest.getId())))
                .flatMap(response -> session.updateUser(response.user)
                        .andThen(Single.<OneIdLoginState>just(LoginSuccessState.INSTANCE)))
                .onErrorResumeNext(error -> {
                    if (error instanceof RestApiErrorException && ((RestApiErrorException) error).getHttpStatus() == 404) {
                        // Not registered here yet: the token stays for the registration.
                        return api.getLeagues().map(leagues -> new LoadedState(map(leagues.getLeagues()), new RegisterModel()));
                    }
                    tokenStore.setToken(null);
                    return Single.error(error);
                });
    }

    private List<League> map(List<PagingModel> leagues) {
        List<League> mapped = new ArrayList<>(leagues.size());
        for (PagingModel data : leagues) {
            League league = mapper.map(data, false);
            league.teams = data.getTeams();
            mapped.add(league);
        }
        return mapped;
    }

    private static Throwable oneIdError(OneIDError error) {
        return error == null ? new IllegalStateException("OneID answered with neither a guest nor an error")
                : new OneIdErrorException(error);
    }

    /** The login request's source: the OneID token and the guest's id (the swid). */
    private static final class OneIdLogin implements LoginSource {
        private final String token;
        private final String swid;

        OneIdLogin(String token, String swid) {
            this.token = token;
            this.swid = swid;
        }

        @Override
        public String getUsername() {
            return null;
        }

        @Override
        public String getPassword() {
            return null;
        }

        @Override
        public Long getUserId() {
            return null;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public String getSwid() {
            return swid;
        }

        @Override
        public String getType() {
            return "oneid";
        }

        @Override
        public AccountSource getAccount() {
            return null;
        }
    }
}
