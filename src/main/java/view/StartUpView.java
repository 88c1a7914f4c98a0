package view;

import android.net.Uri;

import java.util.List;

import javax.inject.Inject;

import v5.LaunchNavigator;

/**
 * The launch screen as the launch sees it: the league its link asks for, and its navigator.
 */
public class StartUpView {
    private final LaunchNavigator navigator;

    @Inject
    public StartUpView(LaunchNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * The league a footytips://deep-link/home/league[/type] link names; null for any other start.
     */
    public String selectedLeague() {
        Uri uri = navigator.getIntentUri();
        if (uri == null || !"deep-link".equals(uri.getHost())) {
            return null;
        }
        List<String> path = uri.getPathSegments();
        return path.size() > 1 && "home".equals(path.get(0)) ? path.get(1) : null;
    }

    public LaunchNavigator getNavigator() {
        return navigator;
    }
}
