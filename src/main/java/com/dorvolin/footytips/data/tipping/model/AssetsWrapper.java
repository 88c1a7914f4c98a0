/*
 * Lets Gson read an asset object found under either the key "name" or the key "app".
 */
package com.dorvolin.footytips.data.tipping.model;

import com.google.gson.annotations.SerializedName;

public class AssetsWrapper {

    @SerializedName(alternate = "app", value = "name")
    public AssetsModel app;
}
