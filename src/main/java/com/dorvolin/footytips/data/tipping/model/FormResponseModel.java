/*
 * Wraps the list of per-event form data.
 */
package com.dorvolin.footytips.data.tipping.model;

import java.util.List;

public class FormResponseModel {
    public List<EventFormDataModel> events;
}
