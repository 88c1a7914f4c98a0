package com.dorvolin.footytips.presentation.competition.model;

import androidx.annotation.Nullable;

import paging.Identifiable;

/** A competition as a list row shows it: its name and logo, and the league it is opened on. */
public class CompetitionModel implements Identifiable {
    private final int id;
    private final String name;
    @Nullable
    private final String logo;
    private final int sportId;
    @Nullable
    private final String league;

    public CompetitionModel(int id, String name, @Nullable String logo, int sportId, @Nullable String league) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.sportId = sportId;
        this.league = league;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The logo's URL, or null for none. */
    @Nullable
    public String getLogo() {
        return logo;
    }

    public int getSportId() {
        return sportId;
    }

    /** The slug of the league the competition's dashboard opens on, or null. */
    @Nullable
    public String getLeague() {
        return league;
    }
}
