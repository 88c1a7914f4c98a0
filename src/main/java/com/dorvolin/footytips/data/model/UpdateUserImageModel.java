/*
 * An AccountSource that carries only an image file name: every other getter returns null, except
 * getOriginDisplayName, which returns an empty string. A reader of this object gets the image file
 * name and no other account value.
 */
package com.dorvolin.footytips.data.model;

import model.AccountSource;

public class UpdateUserImageModel implements AccountSource {
    private final String imageFileName;

    /**
     * The file name is fixed at construction and has no setter.
     */
    public UpdateUserImageModel(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    @Override
    public Boolean getAgreedToTerms() {
        // Null rather than false, so no terms agreement value is supplied.
        return null;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getEmailAddress() {
        return null;
    }

    @Override
    public String getFCMToken() {
        return null;
    }

    @Override
    public String getFirstName() {
        return null;
    }

    @Override
    public Integer getGender() {
        return null;
    }

    @Override
    public String getImageFileName() {
        return imageFileName;
    }

    @Override
    public String getLastName() {
        return null;
    }

    @Override
    public String getLeague() {
        return null;
    }

    @Override
    public String getOriginDisplayName() {
        // Returns an empty string instead of null, the one getter besides getImageFileName that is
        // not fixed at null.
        return "";
    }

    @Override
    public String getPostCode() {
        return null;
    }

    @Override
    public String getRegistrationDate() {
        return null;
    }

    @Override
    public String getSwid() {
        return null;
    }

    @Override
    public Integer getTeamId() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }
}
