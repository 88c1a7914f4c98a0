/*
 * Read-only user summary behind UserSource, where getId returns userId and getImage returns the
 * ImageModel field typed as an Image.
 */
package com.dorvolin.footytips.data.model;

import model.Image;
import model.UserSource;

public class UserDisplayModel implements UserSource {
    /**
     * Primitive, so it reads false when not set.
     */
    private boolean currentUser;
    private String displayName;
    private ImageModel image;
    private int userId;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int getId() {
        return userId;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public boolean isCurrentUser() {
        return currentUser;
    }
}
