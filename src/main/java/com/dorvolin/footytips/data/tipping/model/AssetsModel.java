/*
 * Gson-bound description of an image asset: colour, background image, size and URLs at four
 * densities.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.AssetsDataEntity;

import com.google.gson.annotations.SerializedName;

public class AssetsModel implements AssetsDataEntity {

    @SerializedName("bgColour")
    private String bgColor;
    @SerializedName("bgImageURL")
    private String bgImageUrl;
    private Integer height;
    /**
     * Either "imageURL" or "logoURL" fills this field; if both appear, the one read later in the
     * JSON is kept, and the same holds for the 2x, 3x and 4x pairs.
     */
    @SerializedName(value = "imageURL", alternate = "logoURL")
    private String imageUrl;
    @SerializedName(value = "imageURL2x", alternate = "logoURL2x")
    private String imageUrl2x;
    @SerializedName(value = "imageURL3x", alternate = "logoURL3x")
    private String imageUrl3x;
    @SerializedName(value = "imageURL4x", alternate = "logoURL4x")
    private String imageUrl4x;
    /**
     * Integer rather than int, so a missing width or height stays null instead of reading as 0.
     */
    private Integer width;

    @Override
    public String getBackgroundColor() {
        return bgColor;
    }

    @Override
    public String getBackgroundUrl() {
        return bgImageUrl;
    }

    @Override
    public Integer getHeight() {
        return height;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getImageUrl2x() {
        return imageUrl2x;
    }

    @Override
    public String getImageUrl3x() {
        return imageUrl3x;
    }

    @Override
    public String getImageUrl4x() {
        return imageUrl4x;
    }

    @Override
    public Integer getWidth() {
        return width;
    }
}
