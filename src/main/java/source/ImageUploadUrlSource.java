/*
 * Gives an image upload's target URL and its image file name.
 */
package source;

public interface ImageUploadUrlSource {
    String getImageFileName();

    String getUploadURL();
}
