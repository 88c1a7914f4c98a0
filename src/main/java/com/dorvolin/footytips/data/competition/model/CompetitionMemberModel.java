package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.UserDisplayModel;

import source.MemberSource;

/**
 * One member of a competition, as the members page lists it.
 */
public class CompetitionMemberModel extends UserDisplayModel implements MemberSource {
}
