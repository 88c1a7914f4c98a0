package com.dorvolin.footytips.presentation.model;

import league.League;

/** The bracket to load: a league's, of the signed-in user or (userId other than null or 0) of another user. */
public class LoadBracketRequest {
    public final League league;
    public final Integer userId;

    public LoadBracketRequest(League league, Integer userId) {
        this.league = league;
        this.userId = userId;
    }

    /** The signed-in user's own bracket. */
    public boolean isOwn() {
        return userId == null || userId == 0;
    }
}
