/*
 * Display level of the WatchOnEspnEntity chain, holding the assets list.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.WatchOnEspnEntity;

import java.util.List;

public class WatchOnEspnDisplayModel implements WatchOnEspnEntity.Display {
    private List<WatchEspnAssetsModel> assets;

    @Override
    public List<WatchOnEspnEntity.Assets> getAssets() {
        return (List<WatchOnEspnEntity.Assets>) (List<? extends WatchOnEspnEntity.Assets>) assets;
    }
}
