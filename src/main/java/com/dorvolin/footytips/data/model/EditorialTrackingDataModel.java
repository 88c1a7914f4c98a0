/*
 * Click and impression URL pair. The fields spell URL in capitals while the getters use Url.
 */
package com.dorvolin.footytips.data.model;

import model.EditorialTracking;

public class EditorialTrackingDataModel implements EditorialTracking {
    private String clickURL;
    private String impressionURL;

    @Override
    public String getClickUrl() {
        return clickURL;
    }

    @Override
    public String getImpressionUrl() {
        return impressionURL;
    }
}
