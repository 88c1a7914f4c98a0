/*
 * Checks that Gson maps JSON onto RungModel. Rank 3 comes straight across, the round score 9 is
 * read from the current object, and the total score 40 is read from longest.
 */
package com.dorvolin.footytips.data.competition.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class RungModelTest {
    @Test
    public void roundScoreIsReadFromTheAlternateKeyCurrent() {
        RungModel rung = new Gson().fromJson("{\"rank\":3,\"current\":{\"score\":9},\"longest\":{\"score\":40}}", RungModel.class);

        assertEquals(3, rung.getRank());
        assertEquals(9, rung.getRoundScore().getScore());
        assertEquals(40, rung.getTotalScore().getScore());
    }
}
