/*
 * Invitation to a competition, holding the invite id, competition id, name, password and image.
 * The fields are package-private and not final, so other classes in this package can assign them
 * directly.
 */
package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.ImageModel;

import source.InvitationSource;

public class CompetitionInvitationModel implements InvitationSource {
    int competitionInviteId;
    int competitionId;
    String competitionName;
    String competitionPassword;
    ImageModel image;


    @Override
    public int getCompetitionId() {
        return competitionId;
    }

    @Override
    public int getCompetitionInviteId() {
        return competitionInviteId;
    }

    @Override
    public String getCompetitionName() {
        return competitionName;
    }

    @Override
    public String getCompetitionPassword() {
        // Returns the stored password string as is, and null if none was set.
        return competitionPassword;
    }


    @Override
    public ImageModel getImage() {
        return image;
    }
}
