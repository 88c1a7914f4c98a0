// Stand-in for com.brightcove.player.model.Video (the Brightcove player SDK, which no registry
// serves): one video of the catalog, its id and the URL it plays from.
package com.brightcove.player.model;

public class Video {

    private final String id;
    private final String url;

    public Video(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "Video{id=" + id + ", url=" + url + "}";
    }
}
