/*
 * An image's URL together with its width and height.
 */
package model;

public interface Image {
    int getHeight();

    String getUrl();

    int getWidth();
}
