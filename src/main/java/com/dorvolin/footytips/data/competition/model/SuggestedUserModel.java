package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.UserDisplayModel;

import entity.SuggestedUserSource;

/**
 * A user suggested for an invitation.
 */
public class SuggestedUserModel extends UserDisplayModel implements SuggestedUserSource {
}
