package com.dorvolin.footytips.data.competition.model;

import java.util.List;

//Request, we do not implement any source interfaces here.
public class CreateCompetitionRequest {
    private final CompetitionDetailsModel competition;
    private final List<AddLadderDataModel> ladders;


    /**
     * Stores both references as given. A null ladders list stays null.
     */
    public CreateCompetitionRequest(CompetitionDetailsModel competition, List<AddLadderDataModel> ladders) {
        this.competition = competition;
        this.ladders = ladders;
    }


}
