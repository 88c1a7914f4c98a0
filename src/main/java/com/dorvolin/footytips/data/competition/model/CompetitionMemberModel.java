package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.UserDisplayModel;

import source.MemberSource;

/**
 * One member of a competition, as the members page lists it.
 */
public class CompetitionMemberModel extends UserDisplayModel implements MemberSource {
    private boolean paid;
    private String email;
    private boolean canEdit;

    @Override
    public boolean isPaid() {
        return paid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public boolean canEdit() {
        return canEdit;
    }
}
