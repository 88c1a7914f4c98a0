/*
 * Immutable pair of upload URL and image file name, read through ImageUploadUrlSource.
 */
package com.dorvolin.footytips.data.competition.model;

import source.ImageUploadUrlSource;

public class ImageUploadUrlModel implements ImageUploadUrlSource {
    private final String uploadURL;
    private final String imageFileName;


    public ImageUploadUrlModel(String uploadURL, String imageFileName) {
        this.uploadURL = uploadURL;
        this.imageFileName = imageFileName;
    }

    @Override
    public String getImageFileName() {
        return imageFileName;
    }

    @Override
    public String getUploadURL() {
        return uploadURL;
    }
}
