/*
 * Lists the event ids that belong to one round number.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface BracketFormatEntity {

    int getRound();

    List<Integer> getEventIds();
}
