package usecase;

import com.dorvolin.footytips.data.model.UpdateFCMTokenModel;
import com.dorvolin.footytips.data.net.FootytipsApi;

import io.reactivex.Completable;

import javax.inject.Inject;

/** Sends this install's push token to the server, for the signed-in user, with the app's version. */
public class FcmUseCase extends CompletableUseCase<String> {
    private final FootytipsApi api;

    @Inject
    public FcmUseCase(FootytipsApi api) {
        this.api = api;
    }

    @Override
    protected Completable build(String token) {
        return api.updateFcmToken(new UpdateFCMTokenModel(token, "4.5.3"));
    }
}
