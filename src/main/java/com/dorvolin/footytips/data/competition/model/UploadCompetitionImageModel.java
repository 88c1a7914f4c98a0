/*
 * Pairs a competition id with raw image bytes for CompetitionImageSource.
 */
package com.dorvolin.footytips.data.competition.model;

import entity.CompetitionImageSource;

public class UploadCompetitionImageModel implements CompetitionImageSource {

    private final int competitionId;
    private final byte[] imageData;

    public UploadCompetitionImageModel(int competitionId, byte[] imageData) {
        this.competitionId = competitionId;
        // The array is stored and returned as the same object. Changes the caller makes to it
        // after construction therefore show up in getImageData.
        this.imageData = imageData;
    }

    @Override
    public int getCompetitionId() {
        return competitionId;
    }

    @Override
    public byte[] getImageData() {
        return imageData;
    }
}
