package model;

import java.util.List;

/**
 * A joker the user may play on one competition ladder this round. selections holds the rounds
 * already picked, up to maxSelections; adminSet jokers are set by the competition's admin.
 */
public class Joker {
    public int jokerId;
    public String competitionName;
    public String ladderName;
    public boolean checked;
    public boolean locked;
    public boolean adminSet;
    public List<Integer> selections;
    public int maxSelections;
}
