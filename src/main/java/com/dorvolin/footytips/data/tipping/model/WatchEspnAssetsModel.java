/*
 * One asset entry in the WatchOnEspnEntity chain, holding the app image block returned by getApp.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.WatchOnEspnEntity;

public class WatchEspnAssetsModel implements WatchOnEspnEntity.Assets {
    private WatchOnEspnAppModel app;

    @Override
    public WatchOnEspnEntity.App getApp() {
        return app;
    }
}
