/*
 * Takes its own copies of the email address and user id lists from an InvitationsSource.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.ArrayList;
import java.util.List;

import source.InvitationsSource;

public class InvitationsModel {

    public InvitationsModel(InvitationsSource iSource)
    {
        // Copies both lists, so later changes to the source lists do not show here. A null list
        // throws NullPointerException.
        emailAddresses = new ArrayList<>(iSource.getEmailAddresses());
        userIds = new ArrayList<>(iSource.getUserIds());
    }
    private final List<String> emailAddresses;
    private final List<Integer> userIds;

    /**
     * Returns the internal list itself, so callers can modify this model's contents.
     */
    public List<String> getEmailAddresses() {
        return emailAddresses;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }
}
