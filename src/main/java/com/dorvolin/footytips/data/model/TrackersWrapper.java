/*
 * Wrapper whose single field Gson fills from the JSON key name or, failing that, app.
 */
package com.dorvolin.footytips.data.model;

import com.google.gson.annotations.SerializedName;

public class TrackersWrapper {
    @SerializedName(alternate="app", value="name")
    public EditorialTrackingDataModel app;
}
