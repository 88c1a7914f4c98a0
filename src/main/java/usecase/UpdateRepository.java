/*
 * Sends the update's fields and tells the callback only whether the save succeeded, on the main
 * thread, because ignoreElement drops the response body.
 */
package usecase;

import com.dorvolin.footytips.data.model.UpdateUserPreferencesModel;
import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import callback.UpdateCallback;
import dto.PreferencesUpdate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** Changes settings by name (PUT user/settings), e.g. the display name (DISPLAYNAME). */
public class UpdateRepository {
    private final FootytipsApi api;
    private Disposable running;

    @Inject
    public UpdateRepository(FootytipsApi api) {
        this.api = api;
    }

    public void execute(UpdateCallback callback, PreferencesUpdate update) {
        // Disposing a save that is still running means only the newest save's answer reaches a
        // callback; the field is overwritten right after this.
        if (running != null) {
            running.dispose();
        }
        running = api.updateSettings(new UpdateUserPreferencesModel(update.fields))
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(callback);
    }
}
