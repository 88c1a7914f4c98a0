package com.dorvolin.footytips.data.tipping.model;

import jg.c_2;

/**
 * Holds one AssetsModel. Campaign getAssets methods drop wrappers whose app is null.
 */
public class AssetsWrapper {

    @c_2(alternate = "app", value = "name")
    public AssetsModel app;
}
