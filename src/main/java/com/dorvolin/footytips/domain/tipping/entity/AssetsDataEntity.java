/*
 * Read-only view of an image asset at base, 2x, 3x and 4x resolutions, with its size, and a
 * background given as a String colour and a URL.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface AssetsDataEntity {
    String getImageUrl();

    String getImageUrl2x();

    String getImageUrl3x();

    String getImageUrl4x();

    Integer getWidth();

    Integer getHeight();

    String getBackgroundColor();

    String getBackgroundUrl();
}
