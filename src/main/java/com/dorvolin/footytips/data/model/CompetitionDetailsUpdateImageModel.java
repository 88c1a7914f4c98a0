/*
 * Builds a CompetitionDetailsSource from only a competition id and an image file name. Both are
 * fixed at construction, and every other detail getter returns null.
 */
package com.dorvolin.footytips.data.model;

import competition.CompetitionDetailsSource;

public class CompetitionDetailsUpdateImageModel implements CompetitionDetailsSource {
    private final int competitionId;
    private final String imageFileName;

    public CompetitionDetailsUpdateImageModel(int competitionId, String imageFileName) {
        this.competitionId = competitionId;
        this.imageFileName = imageFileName;
    }

    /**
     * Entry fee, name, password, prizes and welcome message all return null, so a reader of this
     * source gets null for each of those five details.
     */
    @Override
    public String getEntryFee() {
        return null;
    }

    @Override
    public int getId() {
        return competitionId;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getPrizes() {
        return null;
    }

    @Override
    public String getWelcomeMessage() {
        return null;
    }
}
