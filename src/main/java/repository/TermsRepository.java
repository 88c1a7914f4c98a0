/*
 * Loads the terms text, one call at a time. load cancels the previous call, turns a missing text
 * into an empty string, logs failures and delivers the result to the TermsCallback on the main
 * thread.
 */
package repository;

import com.dorvolin.footytips.data.net.FootytipsApi;

import callback.TermsCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.Logger;

import javax.inject.Inject;

/**
 * The terms and conditions text from the server; an answer without text gives "".
 */
public class TermsRepository {
    private final FootytipsApi api;
    private final Logger logger;
    private Disposable running;

    @Inject
    public TermsRepository(FootytipsApi api, Logger logger) {
        this.api = api;
        this.logger = logger;
    }

    /**
     * The terms take no parameters: params is null.
     */
    public void load(TermsCallback callback, Void params) {
        // A load still running is disposed first, so its callback hears nothing more.
        cancel();
        running = api.getTerms()
                .map(response -> response.termsAndConditions == null ? "" : response.termsAndConditions)
                .doOnError(e -> logger.logError(e, "TermsRepository", "terms request failed"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }

    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
