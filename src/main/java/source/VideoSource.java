package source;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import videos.VideoItem;

/**
 * Turns the server's videos into list items: the thumbnail, with the poster as fallback, the
 * duration in seconds, title and description, and the player's id (the video's CMS id).
 */
public class VideoSource {

    @Inject
    public VideoSource() {
    }

    public VideoItem map(entity.VideoSource video) {
        VideoItem item = new VideoItem();
        item.imageUrl = video.getThumbnail();
        item.imageFallback = video.getPoster();
        item.durationSeconds = video.getDuration();
        item.title = video.getTitle();
        item.description = video.getDescription();
        item.id = video.getCMSVideoId();
        return item;
    }

    public List<VideoItem> map(List<entity.VideoSource> videos) {
        List<VideoItem> items = new ArrayList<>();
        if (videos != null) {
            for (entity.VideoSource video : videos) {
                items.add(map(video));
            }
        }
        return items;
    }
}
