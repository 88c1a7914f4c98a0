/*
 * Logo holding a display block and tracking URLs. getDisplay returns the display model whole,
 * while getTrackers unwraps the app entry of its wrapper.
 */
package com.dorvolin.footytips.data.model;

import model.EditorialDisplay;
import model.EditorialLogo;
import model.EditorialTracking;

public class EditorialLogoModel implements EditorialLogo {
    private EditorialDisplayModel display;
    private TrackersWrapper trackers;

    @Override
    public EditorialDisplay getDisplay() {
        return display;
    }

    @Override
    public EditorialTracking getTrackers() {
        // A null trackers wrapper throws NullPointerException here.
        return trackers.app;
    }
}
