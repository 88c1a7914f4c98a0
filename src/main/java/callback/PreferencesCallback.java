package callback;

import androidx.core.util.Pair;

import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;
import listener.PreferencesCallbacks;
import listener.SettingsCallbacks;
import mapping.PreferencesMapper;
import model.PreferenceGroup;

/**
 * Hands loaded setting groups on as items: a league's preferences (the pair's first is the
 * league's slug) to onPreferencesLoaded, the general settings (no league) to onSettingsLoaded.
 * A failure delivers nothing.
 */
public class PreferencesCallback extends DisposableSingleObserver<Pair<String, List<? extends PreferenceGroup>>> {
    private final SettingsCallbacks settingsCallbacks;
    private final PreferencesCallbacks preferencesCallbacks;
    private final PreferencesMapper mapper;

    public <T extends SettingsCallbacks & PreferencesCallbacks> PreferencesCallback(T callbacks, PreferencesMapper mapper) {
        this.settingsCallbacks = callbacks;
        this.preferencesCallbacks = callbacks;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(Pair<String, List<? extends PreferenceGroup>> answer) {
        if (answer.first == null) {
            settingsCallbacks.onSettingsLoaded(mapper.map(answer.second));
        } else {
            preferencesCallbacks.onPreferencesLoaded(mapper.map(answer.second), answer.first);
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
