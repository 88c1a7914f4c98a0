/*
 * Holds raw image bytes. The array is kept and returned by reference, so a caller's later changes
 * to it show here.
 */
package com.dorvolin.footytips.data.competition.model;

public class CreateCompetitionImageModel {
    final private byte[] imageData;

    public CreateCompetitionImageModel(byte[] imageData) {
        this.imageData = imageData;
    }

    public byte[] getImageData() {
        return imageData;
    }
}
