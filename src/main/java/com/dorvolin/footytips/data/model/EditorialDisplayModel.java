package com.dorvolin.footytips.data.model;

import model.EditorialDisplay;

import com.dorvolin.footytips.data.tipping.model.AssetsWrapper;
import com.dorvolin.footytips.domain.tipping.entity.AssetsDataEntity;

/**
 * Display block whose getAssets unwraps the app entry from the assets wrapper.
 */
public class EditorialDisplayModel implements EditorialDisplay {
    private AssetsWrapper assets;
    private TrackersWrapper trackers;

    @Override
    public AssetsDataEntity getAssets() {
        // Dereferences the wrapper with no check, so it throws NullPointerException if assets was
        // never set.
        return assets.app;
    }
}
