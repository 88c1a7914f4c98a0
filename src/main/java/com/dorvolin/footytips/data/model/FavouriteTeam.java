/*
 * Public-field pair of a league and a team id; teamId reads 0 when unset.
 */
package com.dorvolin.footytips.data.model;

public class FavouriteTeam {
    public String league;
    public int teamId;
}
