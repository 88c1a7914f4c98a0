package model;

import java.util.List;

import g8.HeadToHead;

/**
 * Recent form of the two teams of a match: each team's last results (1 win, 2 draw, 3 loss,
 * 4 bye) and their past meetings.
 */
public class FormStreaks {
    public List<Integer> homeStreaks;
    public List<Integer> awayStreaks;
    public List<HeadToHead> headToHead;
}
