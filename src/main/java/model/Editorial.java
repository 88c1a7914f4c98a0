/*
 * One editorial's headline, description, image URL and link.
 */
package model;

public interface Editorial {
    String getDescription();

    String getHeadline();

    String getImageUrl();

    String getLink();
}
