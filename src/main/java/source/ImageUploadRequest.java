/*
 * Names the competition and the file extension for an image upload.
 */
package source;

public interface ImageUploadRequest {
    int getCompId();

    String getFileExtension();
}
