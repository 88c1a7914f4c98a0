/*
 * Holds the raw competition and league lists that UserCompetitionDataResponseModel retypes and
 * shares.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

public class UserCompetitionsResponse {
    public List<UserCompetitionModel>       competitions;
    public List<UserCompetitionLeagueModel> leagues;
}
