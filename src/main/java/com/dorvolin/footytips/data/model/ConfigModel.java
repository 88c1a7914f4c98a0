/*
 * App configuration holding versions, contact details, enabled league, bracket and live-score
 * lists, help and error text, image names, scale bounds and feature flags. Getters return fields
 * unchanged, and lists are handed out without copying, so callers share them with this object. The
 * two nested classes give help entries and error entries their interface types for the raw-cast
 * list getters. isFallback is false here, and FallbackConfigModel overrides it to true so callers
 * can tell the two apart.
 */
package com.dorvolin.footytips.data.model;

import model.Config;
import model.HelpItem;
import model.TipSubmitBinding;

import java.util.List;

public class ConfigModel implements Config {

    /**
     * One help entry: an id paired with its text value, exposed as a HelpItem.
     */
    public static class TextValue implements HelpItem {
        private String id;
        private String value;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * One error text entry with an id, a title and a message, exposed as a TipSubmitBinding.
     */
    public static class TitleMessage implements TipSubmitBinding {
        private String id;
        private String message;
        private String title;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }

    /**
     * availableVersion and minVersion are plain ints, so an unset value reads as 0. No code here
     * compares them.
     */
    private int availableVersion;
    private String contactEmail;
    private String contactSubject;
    private String contactUrl;
    private List<String> enabledBrackets;
    private List<String> enabledLeagues;
    private List<TitleMessage> errorText;
    private List<TextValue> helpText;
    private String infoVideoId;
    /**
     * Both flags default to false when never set.
     */
    private boolean isOneIdEnabled;
    private boolean isSignUpButtonEnabled;
    private String leagueLogo;
    private List<String> liveScoreLeagues;
    private int minVersion;
    private String oddsLogo;
    private String rectangleFlag;
    private String registrationImage;
    /**
     * The scale bounds are returned as given, with no ordering check between min and max.
     */
    private int resourceScaleMax;
    private int resourceScaleMin;
    private String squareFlagLarge;
    private String squareFlagSmall;
    private String supportUrl;
    private String venueImage;

    @Override
    public int getAvailableVersion() {
        return this.availableVersion;
    }

    @Override
    public String getContactEmail() {
        return this.contactEmail;
    }

    @Override
    public String getContactSubject() {
        return this.contactSubject;
    }

    @Override
    public String getContactUrl() {
        return this.contactUrl;
    }

    @Override
    public List<String> getEnabledBrackets() {
        return this.enabledBrackets;
    }

    @Override
    public List<String> getEnabledLeagues() {
        return this.enabledLeagues;
    }

    @Override
    public List<TipSubmitBinding> getErrorText() {
        // The raw cast hands out the errorText list itself typed as TipSubmitBinding. TitleMessage
        // implements that interface, so reads work and nothing is copied.
        return (List) this.errorText;
    }

    @Override
    public List<HelpItem> getHelpText() {
        // Same for helpText typed as HelpItem, backed by TextValue entries.
        return (List) this.helpText;
    }

    @Override
    public String getInfoVideoId() {
        return this.infoVideoId;
    }

    @Override
    public String getLeagueLogo() {
        return this.leagueLogo;
    }

    @Override
    public List<String> getLiveScoreLeagues() {
        return this.liveScoreLeagues;
    }

    @Override
    public int getMinVersion() {
        return this.minVersion;
    }

    @Override
    public String getOddsLogo() {
        return this.oddsLogo;
    }

    @Override
    public String getRectangleFlag() {
        return this.rectangleFlag;
    }

    @Override
    public String getRegistrationImage() {
        return this.registrationImage;
    }

    @Override
    public int getResourceScaleMax() {
        return this.resourceScaleMax;
    }

    @Override
    public int getResourceScaleMin() {
        return this.resourceScaleMin;
    }

    @Override
    public String getSquareFlagLarge() {
        return this.squareFlagLarge;
    }

    @Override
    public String getSquareFlagSmall() {
        return this.squareFlagSmall;
    }

    @Override
    public String getSupportUrl() {
        return this.supportUrl;
    }

    @Override
    public String getVenueImage() {
        return this.venueImage;
    }

    /**
     * Always false for this class; FallbackConfigModel is the subclass that answers true.
     */
    @Override
    public boolean isFallback() {
        return false;
    }

    @Override
    public boolean isOneIdEnabled() {
        return this.isOneIdEnabled;
    }

    @Override
    public boolean isSignUpButtonEnabled() {
        return this.isSignUpButtonEnabled;
    }
}
