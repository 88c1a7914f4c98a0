package domain;

import java.util.List;

import javax.inject.Inject;

import config.AppConfig;
import entity.UserEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import observer.LaunchObserver;
import session.SessionRepository;
import x4.ConfigModel;

/**
 * The launch: picks where the app opens. The upgrade screen when the server's config needs a
 * newer app than VERSION_CODE; the splash screen when no user is signed in; otherwise the start's
 * link, or the dashboard when the link names a league the config does not enable.
 */
public class CompetitionAdminModel {
    /**
     * The app's version code (4.5.3).
     */
    public static final int VERSION_CODE = 1520001860;

    public enum Launch { UPGRADE, SPLASH, DEEP_LINK, HOME }

    private final ConfigModel configModel;
    private final SessionRepository session;
    private final Logger logger;
    private Disposable launch;

    @Inject
    public CompetitionAdminModel(ConfigModel configModel, SessionRepository session, Logger logger) {
        this.configModel = configModel;
        this.session = session;
        this.logger = logger;
    }

    /**
     * True when no launch is running, so a new one may start.
     */
    public boolean isSessionValid() {
        return launch == null;
    }

    /**
     * Without a config (the server is out of reach) the version check is skipped.
     */
    public void execute(LaunchObserver observer, String selectedLeague) {
        dispose();
        launch = session.getCurrentUser()
                .flatMap(user -> configModel.getConfig()
                        .map(config -> target(config, user, selectedLeague))
                        .onErrorReturn(e -> {
                            logger.logError(e, "CompetitionAdminModel", "no config: launching without the version check");
                            return target(null, user, selectedLeague);
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> launch = null)
                .subscribe(observer::onLaunch, observer::onError);
    }

    public void dispose() {
        if (launch != null) {
            launch.dispose();
            launch = null;
        }
    }

    private static Launch target(AppConfig config, UserEntity user, String selectedLeague) {
        if (config != null && config.getMinVersion() > VERSION_CODE) {
            return Launch.UPGRADE;
        }
        if (user.getUserId() == 0) {
            return Launch.SPLASH;
        }
        List<String> enabled = config == null ? null : config.getEnabledLeagues();
        if (selectedLeague != null && enabled != null && !enabled.isEmpty() && !enabled.contains(selectedLeague)) {
            return Launch.HOME;
        }
        return Launch.DEEP_LINK;
    }
}
