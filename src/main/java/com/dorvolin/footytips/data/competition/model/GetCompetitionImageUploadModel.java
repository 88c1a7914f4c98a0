/*
 * Describes a request for an image upload slot, naming the file extension and the competition id.
 * Equality and hash use both fields.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.Objects;

import source.ImageUploadRequest;

public class GetCompetitionImageUploadModel implements ImageUploadRequest {
    final private String fileExtension;
    final private int compId;

    public GetCompetitionImageUploadModel(String fileExtension, int compId) {
        this.fileExtension = fileExtension;
        this.compId = compId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof GetCompetitionImageUploadModel)) { return false; }
        GetCompetitionImageUploadModel that = (GetCompetitionImageUploadModel) o;
        // compId is autoboxed here, and Objects.equals then compares the boxed values by value.
        return Objects.equals(fileExtension, that.fileExtension) &&
                Objects.equals(compId,that.compId);
    }

    @Override
    public int getCompId() {
        return compId;
    }

    @Override
    public String getFileExtension() {
        return fileExtension;
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus that value's hash. With a null extension and compId
        // 7, the result is 31 + (31 + 7) = 69.
        return Objects.hash(fileExtension) + Objects.hash(compId);
    }

}
