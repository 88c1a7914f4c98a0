package model;

import java.util.ArrayList;
import java.util.List;

import g8.HeadToHead;
import items.PreviewItem;
import videos.VideoItem;

/**
 * Recent form of the two teams of a match: each team's last results (1 win, 2 draw, 3 loss,
 * 4 bye) and their past meetings; as a match preview, its parts (items) and videos.
 */
public class FormStreaks {
    public List<Integer> homeStreaks = new ArrayList<>();
    public List<Integer> awayStreaks = new ArrayList<>();
    public List<HeadToHead> headToHead = new ArrayList<>();
    public List<PreviewItem> items = new ArrayList<>();
    public boolean showStats;
    public boolean hasVideos;
    public List<VideoItem> videos = new ArrayList<>();
}
