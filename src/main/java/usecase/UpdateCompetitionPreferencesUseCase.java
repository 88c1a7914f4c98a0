package usecase;

import com.dorvolin.footytips.data.competition.model.CompetitionSettingsModel;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import models.UpdatePreferencesModel;

/**
 * Saves both preference toggles of a competition, mapped back as GetPreferencesCallback reads
 * them: emailEnabled is allowAdminEdit, pushEnabled is showAdminMyEmail.
 */
public class UpdateCompetitionPreferencesUseCase {
    private final CompetitionSettingsApi api;
    private Disposable running;

    @Inject
    public UpdateCompetitionPreferencesUseCase(CompetitionSettingsApi api) {
        this.api = api;
    }

    public void execute(DisposableCompletableObserver observer, UpdatePreferencesModel request) {
        CompetitionSettingsModel settings = new CompetitionSettingsModel(request.isPushEnabled(), request.isEmailEnabled());
        running = api.updateSettings(request.getCompetitionId(), settings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /** Drops the answer of the save still running, if any; the save itself may still reach the server. */
    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
