package x4;

import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.domain.entity.ConfigEntity;

import config.AppConfig;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app config, fetched from the server once and kept for the rest of the run. Until an answer
 * has come, every request asks the server again.
 */
@Singleton
public class ConfigModel {
    private final FootytipsApi api;
    private volatile AppConfig config;

    @Inject
    public ConfigModel(FootytipsApi api) {
        this.api = api;
    }

    public Single<AppConfig> getConfig() {
        AppConfig held = config;
        return held != null ? Single.just(held) : api.getConfig().doOnSuccess(c -> config = c);
    }

    /**
     * Emits the config on the main thread.
     */
    public Observable<ConfigEntity> observeConfig() {
        return getConfig().<ConfigEntity>map(c -> c).toObservable().observeOn(AndroidSchedulers.mainThread());
    }
}
