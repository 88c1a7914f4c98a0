/*
 * Contact record with public fields that its Contact getters return unchanged, so callers may also
 * set the fields directly.
 */
package com.dorvolin.footytips.data.model;

import model.Contact;

public class UserContactModel implements Contact {
    public String displayName;
    public String emailAddress;
    public String imageURI;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmailAddress() {
        return emailAddress;
    }

    @Override
    public String getImageURI() {
        return imageURI;
    }
}
