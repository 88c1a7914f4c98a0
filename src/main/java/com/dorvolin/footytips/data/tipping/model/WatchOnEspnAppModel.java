/*
 * Image data for the app: a background URL, a base image URL with 2x, 3x and 4x variants, and a
 * height and width.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.WatchOnEspnEntity;

public class WatchOnEspnAppModel implements WatchOnEspnEntity.App {
    private String bgImageURL;
    private String imageURL;
    /**
     * Boxed, so height and width read null when absent rather than 0.
     */
    private Integer height;
    private Integer width;
    private String imageURL2x;
    private String imageURL3x;
    private String imageURL4x;

    @Override
    public String getBgImageUrl() {
        return bgImageURL;
    }

    @Override
    public Integer getHeight() {
        return height;
    }

    @Override
    public String getImageURL() {
        return imageURL;
    }

    @Override
    public String getImageUrl2x() {
        return imageURL2x;
    }

    @Override
    public String getImageUrl3x() {
        return imageURL3x;
    }

    @Override
    public String getImageUrl4x() {
        return imageURL4x;
    }

    @Override
    public Integer getWidth() {
        return width;
    }
}
