package videos;

/**
 * One video in a list: its thumbnail (the poster as fallback), duration, title and description.
 */
public class VideoItem {
    public String imageUrl;
    public String imageFallback;
    public int durationSeconds;
    public String title;
    public String description;
}
