/*
 * App-wide settings: version numbers, contact and support details, enabled leagues and brackets,
 * live-score leagues, help and error texts, image and flag addresses, resource scale bounds and
 * feature switches.
 */
package model;

import java.util.List;

public interface Config {
    int getAvailableVersion();

    String getContactEmail();

    String getContactSubject();

    String getContactUrl();

    List<String> getEnabledBrackets();

    List<String> getEnabledLeagues();

    /**
     * Error texts reuse TipSubmitBinding's id, title and message shape.
     */
    List<TipSubmitBinding> getErrorText();

    List<HelpItem> getHelpText();

    String getInfoVideoId();

    String getLeagueLogo();

    List<String> getLiveScoreLeagues();

    int getMinVersion();

    String getOddsLogo();

    String getRectangleFlag();

    String getRegistrationImage();

    int getResourceScaleMax();

    int getResourceScaleMin();

    String getSquareFlagLarge();

    String getSquareFlagSmall();

    String getSupportUrl();

    String getVenueImage();

    boolean isFallback();

    boolean isOneIdEnabled();

    boolean isSignUpButtonEnabled();
}
