/*
 * Image reference with a URL, a width and a height. The dimensions are ints that read 0 when
 * unset, and the getters drop the image prefix of the field names.
 */
package com.dorvolin.footytips.data.model;

import model.Image;

public class ImageModel implements Image {
    private int imageHeight;
    private String imageURL;
    private int imageWidth;

    @Override
    public int getHeight() {
        return imageHeight;
    }

    @Override
    public String getUrl() {
        return imageURL;
    }

    @Override
    public int getWidth() {
        return imageWidth;
    }
}
