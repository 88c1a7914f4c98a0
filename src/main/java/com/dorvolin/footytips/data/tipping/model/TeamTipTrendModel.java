/*
 * Share of tips for one team, held in public mutable teamId and percentage fields.
 */
package com.dorvolin.footytips.data.tipping.model;

public class TeamTipTrendModel {

    public int teamId;
    public float percentage;

}
