package com.dorvolin.footytips.data.model;

import jg.c_2;

/**
 * Holds a single public field, app, which is null until assigned.
 */
public class TrackersWrapper {
    @c_2(alternate="app", value="name")
    public EditorialTrackingDataModel app;
}
