/*
 * Response wrapper holding the list of competition invitations in a public field.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

public class CompetitionInvitationsResponse {
    public List<CompetitionInvitationModel> invitations;
}
