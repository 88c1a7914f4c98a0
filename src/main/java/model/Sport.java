/*
 * A sport's id, slug, description and score description.
 */
package model;

public interface Sport {
    String getDescription();

    int getId();

    String getScoreDescription();

    String getSlug();
}
