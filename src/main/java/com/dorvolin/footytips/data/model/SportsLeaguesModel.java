/*
 * Holds the sports and leagues lists and hands them out under the element types the SportsLeagues
 * interface declares.
 */
package com.dorvolin.footytips.data.model;

import model.PagingModel;
import model.Sport;
import model.SportsLeagues;

import java.util.List;

public class SportsLeaguesModel implements SportsLeagues {
    private List<LeagueModel> leagues;
    private List<SportModel> sports;

    @Override
    public List<PagingModel> getLeagues() {
        // The double cast through the raw List returns the stored list itself without copying,
        // because generic lists cannot be cast straight between element types, so changes to the
        // result change this model.
        return (List<PagingModel>) (List) leagues;
    }

    @Override
    public List<Sport> getSports() {
        return (List<Sport>) (List) sports;
    }
}
