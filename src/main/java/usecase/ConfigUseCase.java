/*
 * Subscribes each listener to the config model's getConfig. Failures are logged under the
 * ConfigUseCase tag before the error reaches the listener on the main thread.
 */
package usecase;

import callback.FragmentViewListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import logging.Logger;
import x4.ConfigModel;

/**
 * Delivers the app config to listeners on the main thread. cancel drops every answer still on
 * its way.
 */
public class ConfigUseCase {
    private final ConfigModel configModel;
    private final Logger logger;
    private final CompositeDisposable requests = new CompositeDisposable();

    @Inject
    public ConfigUseCase(ConfigModel configModel, Logger logger) {
        this.configModel = configModel;
        this.logger = logger;
    }

    /**
     * Calls add up rather than replace each other; two requests stay two subscriptions until
     * cancel.
     */
    public void request(FragmentViewListener listener) {
        // doOnError sits before observeOn, so the log runs on whatever thread the error arrives
        // on.
        requests.add(configModel.getConfig()
                .doOnError(e -> logger.logError(e, "ConfigUseCase", "config request failed"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener));
    }

    /**
     * clear, unlike dispose, leaves the composite usable, so request works again after cancel.
     */
    public void cancel() {
        requests.clear();
    }
}
