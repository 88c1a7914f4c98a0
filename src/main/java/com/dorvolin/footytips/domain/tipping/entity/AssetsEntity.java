/*
 * Single-resolution asset view whose background colour is an Integer rather than the String in
 * AssetsDataEntity.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface AssetsEntity {
    String getImageUrl();

    Integer getWidth();

    Integer getHeight();

    Integer getBackgroundColor();

    String getBackgroundUrl();
}
