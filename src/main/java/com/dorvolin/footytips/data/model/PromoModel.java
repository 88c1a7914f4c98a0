package com.dorvolin.footytips.data.model;

import model.Promo;

import java.util.Date;

/**
 * Promotion with a confirmation message, an image URL, an open time and text.
 */
public class PromoModel implements Promo {
    private String confirmationMessage;
    private String imageURL;
    private Date openDateTime;
    private String text;

    @Override
    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    /**
     * Returns the text field; there is no separate description field.
     */
    @Override
    public String getDescription() {
        return text;
    }

    @Override
    public String getImageURL() {
        return imageURL;
    }

    /**
     * Null when no open time was set.
     */
    @Override
    public Date getOpenDateTime() {
        return openDateTime;
    }
}
