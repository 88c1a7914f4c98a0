package callback;

import config.AppConfig;

import io.reactivex.observers.DisposableSingleObserver;

import listener.ConfigurableView;

/**
 * Hands one config request's answer to its view. A failed request leaves the view as it was;
 * ConfigUseCase logs the failure.
 */
public class FragmentViewListener extends DisposableSingleObserver<AppConfig> {
    private final ConfigurableView view;

    public FragmentViewListener(ConfigurableView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(AppConfig config) {
        view.setConfig(config);
    }

    @Override
    public void onError(Throwable e) {
    }
}
