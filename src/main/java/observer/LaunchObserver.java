package observer;

import javax.inject.Inject;

import domain.CompetitionAdminModel;
import v5.LaunchNavigator;
import view.StartUpView;

/**
 * Opens the target the launch picked, passing on the link the launch screen was started with.
 */
public class LaunchObserver {
    private final StartUpView view;

    @Inject
    public LaunchObserver(StartUpView view) {
        this.view = view;
    }

    public void onLaunch(CompetitionAdminModel.Launch target) {
        LaunchNavigator navigator = view.getNavigator();
        switch (target) {
            case UPGRADE:
                navigator.openUpgrade();
                break;
            case SPLASH:
                navigator.openSplash(navigator.getIntentUri());
                break;
            case HOME:
                navigator.openDeepLink(null);
                break;
            default:
                navigator.openDeepLink(navigator.getIntentUri());
        }
    }

    /**
     * A failed launch still leaves the launch screen, for the splash screen, which needs nothing
     * loaded.
     */
    public void onError(Throwable error) {
        view.getNavigator().openSplash(view.getNavigator().getIntentUri());
    }
}
