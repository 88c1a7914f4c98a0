/*
 * Pairs a competition id with raw image bytes kept as a byte array.
 */
package entity;

public interface CompetitionImageSource {
    int getCompetitionId();

    byte[] getImageData();
}
