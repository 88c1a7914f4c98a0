/*
 * Plain mutable holder for an editorial news payload: a top-level logo and a list of editorials,
 * each with its own logo and writer. Every field is public, with no accessors or checks, so any
 * unset reference stays null and unset width or height stays zero. Image data is reached through
 * Logo, Display, Assets and then App, while click and impression URLs are reached through Logo,
 * Trackers and then AppTracker.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public class EditorialNewsResponse {
    public Logo logo;
    public List<Editorial> editorials;

    public static class AppTracker {
        public String clickURL;
        public String impressionURL;
    }

    public static class Trackers {
        public AppTracker app;
    }

    public static class App {
        public String logoURL;
        public String logoURL2x;
        public String logoURL3x;
        public String logoURL4x;
        public int width;
        public int height;
        public String bgImageURL;
        public String bgColour;
    }

    public static class Assets {
        public App app;
    }

    public static class Display {
        public Assets assets;
    }

    public static class Logo {
        public Display display;
        public Trackers trackers;
    }

    public static class Editorial {
        public String image_url;
        public String headline;
        public String description;
        public String datePublished;
        public String relativePublishDate;
        public String date;
        public String link;
        public Logo logo;
        public Writer writer;
    }

    public static class Writer {
        public String firstName;
        public String lastName;
        public String title;
        public String description;
        public String imageUrl;
    }
}
