package usecase;

import android.util.Base64;

import com.dorvolin.footytips.data.net.FootytipsApi;

import java.util.Collections;

import javax.inject.Inject;

import callback.UploadCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import session.SessionRepository;

/**
 * Uploads the signed-in user's picture (the account screen's image uploader): the encoded
 * picture goes to the server as Base64, and the user it answers with, now with the picture's URL,
 * is kept in the session.
 */
public class StringUtils {
    private final FootytipsApi api;
    private final SessionRepository session;
    private Disposable running;

    @Inject
    public StringUtils(FootytipsApi api, SessionRepository session) {
        this.api = api;
        this.session = session;
    }

    public void execute(UploadCallback callback, byte[] imageBytes) {
        cancel();
        String image = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        running = api.uploadImage(Collections.singletonMap("image", image))
                .flatMapCompletable(response -> session.updateUser(response.user))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(callback);
    }

    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
