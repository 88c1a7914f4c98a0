package util;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import oneid.OneIdSdk;

/**
 * Keeps the OneID SDK ready while the splash screen shows, so its sign-in button opens the
 * sign-in at once.
 */
public class OneIdHelper {
    private final OneIdSdk oneIdSdk;
    private Fragment view;

    @Inject
    public OneIdHelper(OneIdSdk oneIdSdk) {
        this.oneIdSdk = oneIdSdk;
    }

    public void attachView(Fragment view) {
        this.view = view;
    }

    /** Sets the SDK up, when the screen is still shown. */
    public void resume() {
        if (view != null && view.isAdded()) {
            oneIdSdk.get();
        }
    }

    public void destroy() {
        view = null;
    }
}
