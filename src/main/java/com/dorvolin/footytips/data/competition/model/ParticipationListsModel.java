/*
 * Holds five lists of string identifiers on top of the error fields from ResponseErrorModel. They
 * cover brackets, promoted brackets, promoted leagues, the member's own leagues and those needing
 * tips. Each getter returns its field as it is.
 */
package com.dorvolin.footytips.data.competition.model;

import model.ParticipationListsSource;

import com.dorvolin.footytips.data.model.ResponseErrorModel;

import java.util.Collections;
import java.util.List;

public class ParticipationListsModel extends ResponseErrorModel
        implements ParticipationListsSource {

    /**
     * Each list starts as Collections.emptyList(), so a getter yields an empty list rather than
     * null unless the field is set otherwise. That list is immutable, so a caller adding to it
     * gets UnsupportedOperationException.
     */
    private final List<String> brackets = Collections.emptyList();
    private final List<String> promoLeagues = Collections.emptyList();
    private final List<String> promoBrackets = Collections.emptyList();
    private final List<String> myLeagues = Collections.emptyList();
    private final List<String> tipsRequired = Collections.emptyList();

    @Override
    public List<String> getBrackets() {
        return brackets;
    }

    @Override
    public List<String> getMyLeagues() {
        return myLeagues;
    }

    @Override
    public List<String> getPromotedBrackets() {
        // The field name differs from the getter: promoBrackets backs getPromotedBrackets, and
        // promoLeagues backs getPromotedLeagues below.
        return promoBrackets;
    }

    @Override
    public List<String> getPromotedLeagues() {
        return promoLeagues;
    }

    @Override
    public List<String> getTipsRequired() {
        return tipsRequired;
    }
}
