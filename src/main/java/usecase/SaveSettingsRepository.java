/*
 * Loads one of two kinds of preference groups and pairs them with a slug, so the
 * PreferencesCallback always gets the same Pair type. One load runs at a time: execute cancels the
 * previous one, and the answer arrives on the main thread.
 */
package usecase;

import androidx.core.util.Pair;

import com.dorvolin.footytips.data.model.PreferencesModel;
import com.dorvolin.footytips.data.model.SimpleLeagueModel;
import com.dorvolin.footytips.data.net.FootytipsApi;

import java.util.List;

import javax.inject.Inject;

import callback.PreferencesCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import model.PreferenceGroup;

/**
 * Loads what the preferences screen edits: a league's preferences when a league (provider) is
 * given, paired with the league's slug; otherwise the user's general settings, paired with null.
 */
public class SaveSettingsRepository {
    private final FootytipsApi api;
    private Disposable running;

    @Inject
    public SaveSettingsRepository(FootytipsApi api) {
        this.api = api;
    }

    /**
     * A null provider loads general settings (slug null); any other value loads that league's
     * preferences.
     */
    public void execute(PreferencesCallback callback, String provider) {
        cancel();
        // The explicit Pair type arguments let both branches produce the same wildcard list type.
        Single<Pair<String, List<? extends PreferenceGroup>>> answer = provider == null
                ? api.getSettings().map(groups -> new Pair<String, List<? extends PreferenceGroup>>(null, groups))
                : api.getPreferences(provider).map(preferences -> new Pair<String, List<? extends PreferenceGroup>>(
                        slugOf(preferences, provider), preferences.getPreferenceGroups()));
        // doFinally clears running when the load ends or is disposed, so cancel then has nothing
        // to do.
        running = answer.observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(callback);
    }

    /**
     * Disposing keeps the current callback from being called; nulling lets the next execute start
     * clean.
     */
    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }

    /**
     * Uses the league's slug when the league is a SimpleLeagueModel with a non-null slug;
     * otherwise it falls back to the provider string, so a league without a slug is paired with
     * the provider that was asked for.
     */
    private static String slugOf(PreferencesModel preferences, String provider) {
        return preferences.getLeague() instanceof SimpleLeagueModel && ((SimpleLeagueModel) preferences.getLeague()).getSlug() != null
                ? ((SimpleLeagueModel) preferences.getLeague()).getSlug() : provider;
    }
}
