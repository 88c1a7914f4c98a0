package g8;

import androidx.annotation.ColorInt;

/**
 * One option of a sponsored campaign in the tipping list, drawn as a tile: its image, the tile's
 * background image and colour, and the text read out for it.
 */
public class CampaignOption {
    public Image image;
    public String contentDescription;

    /** The option's art: image url, background image url and background colour (null: default). */
    public static class Image {
        public String url;
        public String backgroundImageUrl;
        @ColorInt
        public Integer color;
    }
}
