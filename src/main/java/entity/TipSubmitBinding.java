/*
 * Exposes a single list of videos; it declares nothing else.
 */
package entity;

import java.util.List;

public interface TipSubmitBinding {
    List<VideoSource> getVideos();
}
