/*
 * Sends the request's fields for its provider and tells the callback only whether the save
 * succeeded, on the main thread, because ignoreElement drops the response body. Only one save runs
 * at a time: execute cancels any earlier one, and doFinally clears the field when a save ends.
 */
package usecase;

import com.dorvolin.footytips.data.model.UpdatePreferencesModel;
import com.dorvolin.footytips.data.net.FootytipsApi;

import java.util.ArrayList;

import javax.inject.Inject;

import callback.SettingsSaveCallback;
import dto.PreferencesRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import model.SettingsField;

/** Saves a league's preferences (PUT preferences/{league}). */
public class SettingsRepository {
    private final FootytipsApi api;
    private Disposable running;

    @Inject
    public SettingsRepository(FootytipsApi api) {
        this.api = api;
    }

    public void execute(SettingsSaveCallback callback, PreferencesRequest request) {
        cancel();
        // The items are copied into a new ArrayList, so later changes to the request's collection
        // do not change what this save sends.
        running = api.updatePreferences(request.provider, new UpdatePreferencesModel(new ArrayList<SettingsField>(request.items)))
                .ignoreElement()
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
