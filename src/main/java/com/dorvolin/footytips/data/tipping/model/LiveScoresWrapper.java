/*
 * Wraps the list of live event snapshots.
 */
package com.dorvolin.footytips.data.tipping.model;

import java.util.List;

public class LiveScoresWrapper {

    public List<EventLiveModel> events;

}
