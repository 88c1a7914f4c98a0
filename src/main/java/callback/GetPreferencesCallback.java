package callback;

import com.dorvolin.footytips.data.competition.model.CompetitionSettingsModel;

import io.reactivex.observers.DisposableSingleObserver;
import listener.PreferencesListener;
import models.CompetitionPreferencesModel;
import source.PreferencesSource;

/**
 * Hands the loaded settings to the listener as the screen's two toggles: the allow-edit toggle
 * (emailEnabled in the view model) is the server's allowAdminEdit, the allow-email toggle
 * (pushEnabled) its showAdminMyEmail. Settings without preferences read as both off. A failure
 * leaves the preferences unloaded, so the toggles change nothing.
 */
public class GetPreferencesCallback extends DisposableSingleObserver<CompetitionSettingsModel> {
    private final PreferencesListener listener;

    public GetPreferencesCallback(PreferencesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(CompetitionSettingsModel settings) {
        PreferencesSource preferences = settings.getPreferences();
        listener.onPreferencesChanged(preferences == null
                ? new CompetitionPreferencesModel(false, false)
                : new CompetitionPreferencesModel(preferences.isAllowAdminEdit(), preferences.isShowAdminEmail()));
    }

    @Override
    public void onError(Throwable e) {
    }
}
