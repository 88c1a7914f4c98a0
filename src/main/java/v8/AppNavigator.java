package v8;

import android.content.Context;
import android.net.Uri;

import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

/** The activity side of navigation: it runs the fragment transactions and leaves the app. */
public interface AppNavigator {
    Context getAppContext();

    void showFragment(BaseMainFragment<?> fragment, String nodeId, String stackId);

    void openExternalLink(String url);

    void handleBack();

    void openDeepLink(Uri deepLink);

    void openPlayStore();
}
